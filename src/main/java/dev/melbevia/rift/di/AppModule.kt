package dev.melbevia.rift.di

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.EntityImageLoader
import dev.melbevia.rift.compose.TransparentWindowController
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.overlay.OverlayStateStore
import dev.melbevia.rift.overlay.OverlayVisibility
import dev.melbevia.rift.overlay.OverlayWindows
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.CommandRunner
import dev.melbevia.rift.utils.Platform
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.linux.X11WindowProvider
import dev.melbevia.rift.utils.evewindows.macos.MacGetEveWindowsUseCase
import dev.melbevia.rift.utils.evewindows.windows.WindowsGetEveWindowsUseCase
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
    single { CharacterInfoHolder() }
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
    single { OverlayWindows(get(), get(), get()) }
}
