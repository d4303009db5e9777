package dev.melbevia.rift.di

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.compose.TransparentWindowController
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import org.koin.dsl.module

/**
 * The program's classes, one instance each.
 */
val appModule = module {
    single { Platform.current }
    single { SettingsStore(Platform.dataDirectory.resolve("settings.json")) }
    single { TransparentWindowController(get(), get()) }
    single { ActionHandler() }
}
