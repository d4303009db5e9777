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
    /** The loopback port where game clients send their log streams. */
    val logLitePort: Int = 40500,
    val mapMarkers: List<MapMarker> = emptyList(),
    val intelScanner: IntelScanner = IntelScanner(),
    /** zKillboard, the killboard; runs and tests point it at the stand-in of stubs/. */
    val zkillboardUrl: String = "https://zkillboard.com",
    /** The game's notification types that the notifications window no longer shows. */
    val hiddenNotificationTypes: Set<String> = emptySet(),
    /** Display flags of the shared state (flow.RiftFlows): character names, offline characters, status. */
    val showNames: Boolean = true,
    val showOffline: Boolean = true,
    val showStatus: Boolean = true,
)
