/*
 * Holds the twelve services that the start-up steps load, and hands each step the one it needs
 * through a getter. Each step is built with this loader, fetches its service and awaits that
 * service's load. start therefore runs the steps strictly one after another, in the listed order.
 * An exception in any step ends start there and reaches its caller, so the later steps never run.
 */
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
class StartupLoader(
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
    /**
     * The getters only return the constructor's instances, so every step works on the objects this
     * loader was built with.
     */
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
        AlertsLoadStep(this).runSuspend(scope)
        TypeNamesLoadStep(this).runSuspend(scope)
        ZkillboardLoadStep(this).runSuspend(scope)
        FeedQueueFlushStep(this).runSuspend(scope)
        ClipboardLoadStep(this).runSuspend(scope)
        ImagesLoadStep(this).runSuspend(scope)
        CharactersLoadStep(this).runSuspend(scope)
        MarketPricesLoadStep(this).runSuspend(scope)
        // StatsLoader reads the characters that CharacterInfoHolder holds, so this step comes
        // after CharactersLoadStep.
        StatsLoadStep(this).runSuspend(scope)
        HistoryLoadStep(this).runSuspend(scope)
        SettingsLoadStep(this).runSuspend(scope)
        WalletLoadStep(this).runSuspend(scope)
    }
}
