/*
 * Starts the dependency container, then loads the repositories one after another while the main
 * thread blocks. After that it launches each background service in one shared scope and opens the
 * windows. The start-up load finishes before any service below is launched. Closing the main
 * window cancels the shared scope, which stops every launched coroutine, and then ends the
 * application.
 */
package dev.melbevia.rift

import androidx.compose.ui.window.application
import dev.melbevia.rift.assets.AssetsRepository
import dev.melbevia.rift.chatlogs.ChatLogMonitor
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.data.DelayedPollLauncher
import dev.melbevia.rift.data.InsightsData
import dev.melbevia.rift.data.JournalCollector
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.flow.FlowStore
import dev.melbevia.rift.flow.RiftFlows
import dev.melbevia.rift.flows.CombinedFlows
import dev.melbevia.rift.killmail.KillmailUrlHandler
import dev.melbevia.rift.loader.SettingsSync
import dev.melbevia.rift.logwindow.LogLiteServer
import dev.melbevia.rift.mercenarydens.MercenaryDensRepository
import dev.melbevia.rift.notifications.eve.EveNotificationsRepository
import dev.melbevia.rift.opportunities.FreelanceJobsSource
import dev.melbevia.rift.opportunities.MercenaryOpportunitiesProvider
import dev.melbevia.rift.opportunities.OpportunitiesRepository
import dev.melbevia.rift.opportunities.TypeListCache
import dev.melbevia.rift.overlay.EveWindowsRepository
import dev.melbevia.rift.overlay.OverlayWindows
import dev.melbevia.rift.utils.audio.SoundPlayer
import dev.melbevia.rift.windowing.MainWindow
import dev.melbevia.rift.windowing.OpenWindows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun main() {
    // Every koin.get below needs the container to be started first.
    KoinProvider.start()
    // The background work of the program's classes runs here until the program ends.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // The program's repositories load first, in the start-up steps' order, before the parts that
    // read them start.
    runBlocking { koin.get<StartupLoader>().start(scope) }
    // Each launch returns at once and the services run side by side, so their launch order sets no
    // order of work. Because of the SupervisorJob, one failing service leaves the others running.
    scope.launch { koin.get<EveWindowsRepository>().start() }
    scope.launch { koin.get<LogLiteServer>().start() }
    scope.launch { koin.get<SettingsSync>().start() }
    scope.launch { koin.get<EveNotificationsRepository>().start() }
    scope.launch { koin.get<AssetsRepository>().start() }
    scope.launch { koin.get<ChatLogMonitor>().launchWatcher() }
    // The wallet insights follow the journal from their creation on.
    koin.get<InsightsData>()
    // JournalCollector and DelayedPollLauncher are called as functions, with the launched
    // coroutine as their scope.
    scope.launch { JournalCollector(koin.get())(this) }
    scope.launch { DelayedPollLauncher(koin.get())(this) }
    scope.launch { koin.get<FreelanceJobsSource>().refresh() }
    scope.launch { koin.get<MercenaryDensRepository>().refresh() }
    scope.launch { koin.get<MercenaryOpportunitiesProvider>().refresh() }
    scope.launch { koin.get<OpportunitiesRepository>().refresh() }
    koin.get<TypeListCache>()
    // This is called directly rather than launched, so the calls below wait until it returns.
    koin.get<SoundPlayer>().startProcessing()
    scope.launch { koin.get<OverlayWindows>().start() }
    scope.launch { koin.get<KillmailUrlHandler>().watchClipboard() }
    scope.launch { koin.get<RiftFlows>().start() }
    scope.launch { koin.get<FlowStore>().start() }
    scope.launch { koin.get<CombinedFlows>().start() }
    // application blocks the main thread until the application exits.
    application {
        RiftTheme {
            // The scope is cancelled before exitApplication, so background work stops as the
            // windows close.
            MainWindow(onCloseRequest = {
                scope.cancel()
                exitApplication()
            })
            OpenWindows()
        }
    }
}
