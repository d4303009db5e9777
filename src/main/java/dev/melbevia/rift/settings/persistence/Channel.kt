/*
 * Holds a channel name, with a character id that may be null.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val characterId: Int?,
    val name: String,
)
