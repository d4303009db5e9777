package dev.melbevia.rift

import dev.melbevia.rift.alerts.AlertService
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.clipboard.KillmailRepository
import dev.melbevia.rift.data.WalletRepository
import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the program's repositories at start, one step after the other.
 */
class KillmailPoster(
    private val characterInfoHolder: CharacterInfoHolder,
    private val marketLoader: MarketLoader,
    private val statsLoader: StatsLoader,
    private val historyRepository: HistoryRepository,
    private val settingsStore: SettingsStore,
    private val typeNameCache: TypeNameCache,
    private val zkillboardClient: ZkillboardClient,
    private val feedQueue: FeedQueue,
    private val killmailRepository: KillmailRepository,
    private val imageCache: ImageCache,
    private val alertService: AlertService,
    private val walletRepository: WalletRepository,
) {
    fun getCharacterInfoHolder() = characterInfoHolder
    fun getMarketLoader() = marketLoader
    fun getStatsLoader() = statsLoader
    fun getHistoryRepository() = historyRepository
    fun getSettingsStore() = settingsStore
    fun getTypeNameCache() = typeNameCache
    fun getZKillboardClient() = zkillboardClient
    fun getFeedQueue() = feedQueue
    fun getKillmailRepository() = killmailRepository
    fun getImageCache() = imageCache
    fun getAlertsRepository() = alertService
    fun getWalletRepository() = walletRepository

    /**
     * Runs the start-up steps in their order; each returns before the next begins.
     */
    suspend fun start(scope: CoroutineScope) {
        KillmailPosterSuspend4(this).runSuspend(scope)
        KillmailPosterSuspend5(this).runSuspend(scope)
        KillmailPosterSuspend6(this).runSuspend(scope)
        KillmailPosterSuspend7(this).runSuspend(scope)
        KillmailPosterSuspend8(this).runSuspend(scope)
        KillmailPosterSuspend9(this).runSuspend(scope)
        KillmailPosterSuspend33(this).runSuspend(scope)
        KillmailPosterSuspend34(this).runSuspend(scope)
        KillmailPosterSuspend35(this).runSuspend(scope)
        KillmailPosterSuspend36(this).runSuspend(scope)
        KillmailPosterSuspend37(this).runSuspend(scope)
        KillmailPosterSuspend38(this).runSuspend(scope)
    }
}
