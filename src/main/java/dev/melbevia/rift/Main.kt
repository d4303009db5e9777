package dev.melbevia.rift

import androidx.compose.ui.window.application
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.overlay.OverlayWindows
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
    scope.launch { koin.get<EveWindowsRepository>().start() }
    scope.launch { koin.get<OverlayWindows>().start() }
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
