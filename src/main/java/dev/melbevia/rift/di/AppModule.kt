package dev.melbevia.rift.di

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.EntityImageLoader
import dev.melbevia.rift.compose.TransparentWindowController
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.logwindow.LogLiteServer
import dev.melbevia.rift.logwindow.LogLiteViewModel
import dev.melbevia.rift.map.MapMarkerFlows
import dev.melbevia.rift.map.MapMarkersViewModel
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.notifications.eve.EveNotificationsRepository
import dev.melbevia.rift.notifications.eve.NotificationBuilder
import dev.melbevia.rift.notifications.eve.NotificationFactory
import dev.melbevia.rift.notifications.eve.NotificationIdExtractor
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.overlay.OverlayStateStore
import dev.melbevia.rift.overlay.OverlayVisibility
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.CommandRunner
import dev.melbevia.rift.utils.Platform
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.linux.X11WindowProvider
import dev.melbevia.rift.utils.evewindows.macos.MacGetEveWindowsUseCase
import dev.melbevia.rift.utils.evewindows.windows.WindowsGetEveWindowsUseCase
import dev.melbevia.rift.loader.DataLoader
import dev.melbevia.rift.loader.SettingsSync
import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import org.koin.dsl.module

/**
 * The program's classes, one instance each.
 */
val appModule = module {
    single { Platform.current }
    single { SettingsStore(Platform.dataDirectory.resolve("settings.json")) }
    single { TransparentWindowController(get(), get()) }
    single { EntityImageLoader(get()) }
    single { ActionHandler() }
    single { EsiClient(get()) }
    single { UniverseNameResolver(get()) }
    single { CharacterInfoHolder(get(), Platform.dataDirectory.resolve("characters.json")) }
    single<EveWindowsProvider> {
        when (get<Platform>()) {
            Platform.Linux -> X11WindowProvider(CommandRunner(), OverlayBoundsCalculator(), EveWindowTitleParser())
            Platform.Windows -> WindowsGetEveWindowsUseCase(OverlayBoundsCalculator(), EveWindowTitleParser())
            Platform.MacOs -> MacGetEveWindowsUseCase(OverlayBoundsCalculator(), EveWindowTitleParser())
        }
    }
    single { OverlayStateStore() }
    single { OverlayVisibility() }
    single { EveWindowsRepository(get(), get(), get(), get()) }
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
    single { dev.melbevia.rift.flow.InfoProvider() }
    single { dev.melbevia.rift.flow.RiftFlows(get(), get(), get()) }
    single { dev.melbevia.rift.flow.ItemGroups() }
    single { dev.melbevia.rift.flow.FlowStore(get()) }
    single { dev.melbevia.rift.data.ViewModelFlows() }
    single { dev.melbevia.rift.data.ItemGroups() }
    single { dev.melbevia.rift.flows.CombinedFlows(get(), get()) }
}
