package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * Everything the program saves as its settings. Every field has a default, so settings saved by
 * an older version still load.
 */
@Serializable
data class SettingsModel(
    val isTransparentWindowEnabled: Boolean = true,
    val windowTransparencyModifier: Float = 0.5f,
    /** ESI, the game's web API; runs and tests point it at the stand-in of stubs/. */
    val esiBaseUrl: String = "https://esi.evetech.net",
    val isOverlayEnabled: Boolean = true,
    /** The game's image server (logos, portraits, type icons); runs point it at the ESI stand-in. */
    val imageServerUrl: String = "https://images.evetech.net",
    /** The jukebox stays hidden until the player reveals it once. */
    val isJukeboxRevealed: Boolean = false,
    /** Percentages that alert sounds and the program's UI sounds play at; 0 plays nothing. */
    val alertVolume: Int = 100,
    val uiVolume: Int = 100,
)
