/*
 * Serializable sealed type storing a location match as either a system or a character, each with a
 * distance.
 */
package dev.melbevia.rift.notifications.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface StoredLocationMatch {
    /**
     * SerialName fixes the type discriminator, so renaming these classes keeps stored entries
     * decodable.
     */
    @Serializable
    @SerialName("System")
    data class System(
        val systemId: Int,
        val distance: Int,
    ) : StoredLocationMatch

    @Serializable
    @SerialName("Character")
    data class Character(
        val characterId: Int,
        val characterName: String?,
        val distance: Int,
    ) : StoredLocationMatch
}
