/*
 * Standing levels in ascending order, so a higher ordinal is a better standing.
 */
package dev.melbevia.rift.standings

import kotlinx.serialization.Serializable

/**
 * The game's standing levels, from -10 to +10.
 */
@Serializable
enum class Standing {
    Terrible,
    Bad,
    Neutral,
    Good,
    Excellent,
}
