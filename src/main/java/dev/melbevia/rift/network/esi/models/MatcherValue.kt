package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * One id that a parameter matches, such as a location or a type.
 */
@Serializable
data class MatcherValue(
    val value: Long,
)
