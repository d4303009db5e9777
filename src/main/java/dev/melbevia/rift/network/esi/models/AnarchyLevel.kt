/*
 * Serialized by constant name, so the JSON must hold exactly Level0 to Level5.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
enum class AnarchyLevel {
    Level0,
    Level1,
    Level2,
    Level3,
    Level4,
    Level5,
}
