/*
 * Which portraits get the standings effect, stored by constant name.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * Which character portraits show the standings effect.
 */
@Serializable
enum class StandingsTargets {
    OnlyNonNeutral,
}
