package dev.melbevia.rift

import androidx.compose.ui.window.application
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.logwindow.LogLiteServer
import dev.melbevia.rift.notifications.eve.EveNotificationsRepository
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.loader.SettingsSync
import dev.melbevia.rift.windowing.MainWindow
import dev.melbevia.rift.windowing.OpenWindows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun main() {
    KoinProvider.start()
    // The background work of the program's classes runs here until the program ends.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // The player's characters are known before the parts that read them start.
    koin.get<CharacterInfoHolder>().prepare()
    scope.launch { koin.get<CharacterInfoHolder>().load() }
    scope.launch { koin.get<EveWindowsRepository>().start() }
    scope.launch { koin.get<LogLiteServer>().start() }
    scope.launch { koin.get<SettingsSync>().start() }
    scope.launch { koin.get<EveNotificationsRepository>().start() }
    scope.launch { koin.get<dev.melbevia.rift.flow.RiftFlows>().start() }
    scope.launch { koin.get<dev.melbevia.rift.flow.FlowStore>().start() }
    scope.launch { koin.get<dev.melbevia.rift.flows.CombinedFlows>().start() }
    application {
        RiftTheme {
            MainWindow(onCloseRequest = {
                scope.cancel()
                exitApplication()
            })
            OpenWindows()
        }
    }
}
