package dev.melbevia.rift.settings.persistence

import dev.melbevia.rift.assets.AssetFilterDefinition
import dev.melbevia.rift.alerts.Alert
import dev.melbevia.rift.profiles.CharacterProfile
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
    /** The loopback port where game clients send their log streams. */
    val logLitePort: Int = 40500,
    val mapMarkers: List<MapMarker> = emptyList(),
    val intelScanner: IntelScanner = IntelScanner(),
    /** zKillboard, the killboard; runs and tests point it at the stand-in of stubs/. */
    val zkillboardUrl: String = "https://zkillboard.com",
    /** The game's notification types that the notifications window no longer shows. */
    val hiddenNotificationTypes: Set<String> = emptySet(),
    /** The filters the assets window offers to select. */
    val assetFilters: List<AssetFilterDefinition> = emptyList(),
    /** The game's chat log folder; null is the game's default folder for the OS. */
    val chatLogsPath: String? = null,
    val intelChannels: List<IntelChannel> = emptyList(),
    val alerts: List<Alert> = emptyList(),
    val ntfy: Ntfy = Ntfy(),
    val pushover: Pushover = Pushover(),
    /** The push services; runs and tests point them at the stand-ins of stubs/. */
    val ntfyBaseUrl: String = "https://ntfy.sh",
    val pushoverBaseUrl: String = "https://api.pushover.net",
    /** The program's character profile, with its saved chat channels. */
    val characterProfile: CharacterProfile = CharacterProfile(),
    val walletInsights: WalletInsightsSettings = WalletInsightsSettings(),
    /** The jukebox stays hidden until the player reveals it once. */
    val isJukeboxRevealed: Boolean = false,
    /** Percentages that alert sounds and the program's UI sounds play at; 0 plays nothing. */
    val alertVolume: Int = 100,
    val uiVolume: Int = 100,
    /** What a killmail link copied to the clipboard does, and the delay before it is posted (seconds). */
    val killmailPostingMode: PostingMode = PostingMode.Dialog,
    val killmailPostDelay: Int = 0,
    /** Display flags of the shared state (flow.RiftFlows): character names, offline characters, status. */
    val showNames: Boolean = true,
    val showOffline: Boolean = true,
    val showStatus: Boolean = true,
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
