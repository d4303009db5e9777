/*
 * Either a character id, read through id(), or the single Unavailable object when no character
 * matched.
 */
package dev.melbevia.rift.flows.requests

/**
 * What a name asks for: the character of an id, or nothing when the name matched no character.
 */
sealed interface ResourceRequest {
    data class ById(val characterId: Int) : ResourceRequest {
        fun id(): Int = characterId
    }

    data object Unavailable : ResourceRequest
}
