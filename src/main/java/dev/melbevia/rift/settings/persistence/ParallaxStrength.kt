/*
 * Portrait parallax strengths, stored in settings by constant name.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * How far character portraits shift with the pointer.
 */
@Serializable
enum class ParallaxStrength {
    Normal,
}
