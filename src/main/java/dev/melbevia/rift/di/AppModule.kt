/*
 * Registers every component with Koin, almost all as single: one shared instance, built on the
 * first request and reused after that. Each bare get() is resolved by the type of the constructor
 * parameter it fills when the definition is first built. So the order of lines here does not
 * matter, but every requested type must be registered or that first request fails at runtime. Data
 * files are placed under Platform.dataDirectory directly, while the window provider is picked from
 * the Platform instance.
 */
package dev.melbevia.rift.di

import dev.melbevia.rift.FeedQueue
import dev.melbevia.rift.HistoryRepository
import dev.melbevia.rift.ImageCache
import dev.melbevia.rift.MarketLoader
import dev.melbevia.rift.StartupLoader
import dev.melbevia.rift.StatsLoader
import dev.melbevia.rift.TypeNameCache
import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.alerts.AlertService
import dev.melbevia.rift.assets.AssetsApi
import dev.melbevia.rift.assets.AssetsLoader
import dev.melbevia.rift.assets.AssetsRepository
import dev.melbevia.rift.assets.AssetsViewModel
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.chatlogs.ChatLogMonitor
import dev.melbevia.rift.chatlogs.intel.ChatLogStore
import dev.melbevia.rift.chatlogs.intel.ReportedSystemResolver
import dev.melbevia.rift.clipboard.KillmailRepository
import dev.melbevia.rift.compose.EntityImageLoader
import dev.melbevia.rift.compose.TransparentWindowController
import dev.melbevia.rift.data.InsightsData
import dev.melbevia.rift.data.ViewModelFlows
import dev.melbevia.rift.data.WalletRepository
import dev.melbevia.rift.data.WalletSource
import dev.melbevia.rift.data.WalletUpdater
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.events.EventBus
import dev.melbevia.rift.flow.FlowStore
import dev.melbevia.rift.flow.InfoProvider
import dev.melbevia.rift.flow.ItemGroups
import dev.melbevia.rift.flow.Notifier
import dev.melbevia.rift.flow.RiftFlows
import dev.melbevia.rift.flows.CombinedFlows
import dev.melbevia.rift.flows.Preferences
import dev.melbevia.rift.flows.RouteRepository
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.flows.characters.CharacterInfo
import dev.melbevia.rift.jukebox.JukeboxViewModel
import dev.melbevia.rift.jukebox.data.JukeboxRepository
import dev.melbevia.rift.killmail.DelayedKillmailPoster
import dev.melbevia.rift.killmail.KillmailPostViewModel
import dev.melbevia.rift.killmail.KillmailRef
import dev.melbevia.rift.killmail.KillmailUrlHandler
import dev.melbevia.rift.loader.DataLoader
import dev.melbevia.rift.loader.SettingsSync
import dev.melbevia.rift.logs.ChatLogFolderWatcher
import dev.melbevia.rift.logs.PathProvider
import dev.melbevia.rift.logs.PathResolver
import dev.melbevia.rift.logs.chat.ChatLogParser
import dev.melbevia.rift.logs.chat.ChatLogReader
import dev.melbevia.rift.logwindow.LogLiteServer
import dev.melbevia.rift.logwindow.LogLiteViewModel
import dev.melbevia.rift.map.MapMarkerFlows
import dev.melbevia.rift.map.MapMarkersViewModel
import dev.melbevia.rift.mercenarydens.MercenaryDensRepository
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import dev.melbevia.rift.notifications.eve.EveNotificationsRepository
import dev.melbevia.rift.notifications.eve.NotificationBuilder
import dev.melbevia.rift.notifications.eve.NotificationFactory
import dev.melbevia.rift.notifications.eve.NotificationIdExtractor
import dev.melbevia.rift.opportunities.FreelanceJobsSource
import dev.melbevia.rift.opportunities.JobProcessor
import dev.melbevia.rift.opportunities.JobsApi
import dev.melbevia.rift.opportunities.MercenaryOpportunitiesProvider
import dev.melbevia.rift.opportunities.OperationTypeResolver
import dev.melbevia.rift.opportunities.OpportunitiesRepository
import dev.melbevia.rift.opportunities.OpportunityFactory
import dev.melbevia.rift.opportunities.OpportunityLoader
import dev.melbevia.rift.opportunities.TypeListCache
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.overlay.OverlayStateStore
import dev.melbevia.rift.overlay.OverlayVisibility
import dev.melbevia.rift.overlay.OverlayWindows
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.CommandRunner
import dev.melbevia.rift.utils.Platform
import dev.melbevia.rift.utils.audio.AudioPlayer
import dev.melbevia.rift.utils.audio.SoundPlayer
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.linux.X11WindowProvider
import dev.melbevia.rift.utils.evewindows.macos.MacGetEveWindowsUseCase
import dev.melbevia.rift.utils.evewindows.windows.WindowsGetEveWindowsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The program's classes, one instance each.
 */
val appModule = module {
    // Registered so that other definitions, such as the window-provider choice below, can get the
    // platform by type.
    single { Platform.current }
    // Like the other file-backed stores here, its file sits directly in Platform.dataDirectory;
    // giving two stores the same name would make them share one file.
    single { SettingsStore(Platform.dataDirectory.resolve("settings.json")) }
    single { TransparentWindowController(get(), get()) }
    single { EntityImageLoader(get()) }
    single { ActionHandler() }
    single { EsiClient(get()) }
    single { UniverseNameResolver(get()) }
    single { CharacterInfoHolder(get(), Platform.dataDirectory.resolve("characters.json")) }
    // Bound to the interface type, so consumers ask for EveWindowsProvider and receive the one for
    // the running platform. Each branch builds its own helper objects instead of getting them from
    // Koin.
    single<EveWindowsProvider> {
        when (get<Platform>()) {
            Platform.Linux -> X11WindowProvider(CommandRunner(), OverlayBoundsCalculator(), EveWindowTitleParser())
            Platform.Windows -> WindowsGetEveWindowsUseCase(OverlayBoundsCalculator(), EveWindowTitleParser())
            Platform.MacOs -> MacGetEveWindowsUseCase(OverlayBoundsCalculator(), EveWindowTitleParser())
        }
    }
    single { OverlayStateStore() }
    single { OverlayVisibility() }
    single { EveWindowsRepository(get(), get(), get(), get(), get()) }
    // Constructing it creates and may seed the database file, so that work happens on the first
    // request for StaticDatabase.
    single { StaticDatabase(Platform.dataDirectory.resolve("static.db")) }
    single { LogLiteServer(get()) }
    single { LogLiteViewModel(get()) }
    single { MapMarkersViewModel(get()) }
    single { MapMarkerFlows(get()) }
    single { ZkillboardClient(get()) }
    single { SettingsSync(get()) }
    single { DataLoader(get(), get(), get(), get(), get()) }
    single { NotificationIdExtractor() }
    single { NotificationFactory() }
    single { NotificationBuilder(get()) }
    single { EveNotificationsRepository(get(), get(), get(), get()) }
    single { AssetsApi(get(), get()) }
    single { AssetsLoader(get()) }
    single { AssetsRepository(get(), get(), get(), get(), get()) }
    single { AssetsViewModel(get()) }
    single { ChatLogFolderWatcher() }
    single { PathProvider(get()) }
    single { PathResolver() }
    single { ChatLogReader(get(), get()) }
    single { ChatLogParser() }
    single { ChatLogStore() }
    single { EventBus(get(), get()) }
    single { AlertService(get(), get()) }
    single { ReportedSystemResolver() }
    single { Notifier(get(), get()) }
    // The get() calls carry no type of their own; the constructor's parameter types alone decide
    // which twelve instances are injected.
    single { ChatLogMonitor(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Shared by WalletRepository and InsightsData through the "wallet" qualifier. SupervisorJob
    // keeps one failing child from cancelling its siblings, and onClose cancels the scope, and
    // with it any running work, when Koin releases this definition.
    single(named("wallet")) { CoroutineScope(SupervisorJob() + Dispatchers.Default) } onClose { it?.cancel() }
    single { WalletSource(get()) }
    // lazy defers getting WalletRepository until the updater first reads repository.value, so
    // building WalletUpdater does not build WalletRepository.
    single { WalletUpdater(get(), lazy { get<WalletRepository>() }) }
    // get(named("wallet")) selects the qualified scope; an unqualified CoroutineScope request
    // would not match that definition.
    single { WalletRepository(get(), get(), get(named("wallet")), get(), get()) }
    single { InsightsData(get(), get(), get(named("wallet"))) }
    single { Preferences() }
    single { CharacterInfo(get(), get()) }
    single { JobProcessor() }
    single { JobsApi(get()) }
    single { FreelanceJobsSource(get(), get(), get(), get(), get(), get()) }
    single { MercenaryDensRepository(get(), get()) }
    single { OperationTypeResolver() }
    single { OpportunityFactory() }
    single { RouteRepository(get(), get()) }
    single { OpportunityLoader(get()) }
    single { MercenaryOpportunitiesProvider(get(), get(), get(), get(), get(), get(), get()) }
    single { OpportunitiesRepository(get(), get()) }
    single { TypeListCache(get()) }
    single { SoundPlayer(get()) }
    single { JukeboxRepository(Platform.dataDirectory.resolve("jukebox.json")) }
    single { AudioPlayer() }
    single { JukeboxViewModel(get(), get(), get(), get()) }
    single { OverlayWindows(get(), get(), get(), get()) }
    single { KillmailRepository() }
    single { DelayedKillmailPoster(get()) }
    single { KillmailUrlHandler(get(), get(), get(), get()) }
    // A factory, not a single: every request builds a new view model. The caller must pass a
    // KillmailRef as a parameter, which the lambda receives by destructuring.
    factory { (killmailRef: KillmailRef) -> KillmailPostViewModel(killmailRef, get(), get(), get()) }
    single { MarketLoader(get()) }
    single { StatsLoader(get(), get()) }
    single { HistoryRepository(Platform.dataDirectory.resolve("history.json")) }
    single { TypeNameCache(get(), get()) }
    single { FeedQueue() }
    single { ImageCache(Platform.dataDirectory.resolve("images")) }
    single { StartupLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { InfoProvider() }
    single { RiftFlows(get(), get(), get()) }
    // This is the imported ItemGroups of the flow package, which FlowStore receives by type.
    single { ItemGroups() }
    single { FlowStore(get()) }
    single { ViewModelFlows() }
    // Written fully qualified because the import already names the flow package's ItemGroups. To
    // Koin these are two distinct types, so each get() finds its own instance.
    single { dev.melbevia.rift.data.ItemGroups() }
    single { CombinedFlows(get(), get()) }
}
