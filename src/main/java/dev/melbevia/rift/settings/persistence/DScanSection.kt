/*
 * Groups for directional scan results, stored in settings by constant name.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * The groups that a directional scan result is shown in.
 */
@Serializable
enum class DScanSection {
    ShipClasses,
    Structures,
    Deployables,
    Drones,
    Celestials,
}
