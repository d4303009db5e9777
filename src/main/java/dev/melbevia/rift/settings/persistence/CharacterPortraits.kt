/*
 * Stores portrait display settings. Every property has a default, so kotlinx.serialization uses
 * that default when a field is missing during decoding.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
data class CharacterPortraits(
    val standingsEffectStrength: Float = 1f,
    val standingsTargets: StandingsTargets = StandingsTargets.OnlyNonNeutral,
    val parallaxStrength: ParallaxStrength = ParallaxStrength.Normal,
)
