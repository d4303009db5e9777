package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable
import dev.melbevia.rift.network.InstantSerializer
import java.time.Instant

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
    val walletInsights: WalletInsightsSettings = WalletInsightsSettings(),
)

/**
 * What the wallet insights take in: journal entries from [oldestDate] on (all when null), and the
 * hidden characters' too when [showHidden].
 */
@Serializable
data class WalletInsightsSettings(
    @Serializable(with = InstantSerializer::class)
    val oldestDate: Instant? = null,
    val showHidden: Boolean = false,
)
