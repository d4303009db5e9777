/*
 * Planetary view choices, stored in settings by constant name.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
enum class PlanetaryView {
    DefaultView,
}
