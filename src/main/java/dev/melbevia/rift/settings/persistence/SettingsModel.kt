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
)
