/*
 * One test starts LogLiteServer on a free port, connects GameLogClient instances to it, and checks
 * LogLiteViewModel's state as messages arrive and the module, channel, search and client filters
 * change. The other test renders one warning message row with MessageItemContent and looks for the
 * theme's warning colour among the image's pixels.
 */
package dev.melbevia.rift.logwindow

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.Density
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.GameLogClient
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class LogWindowTest {

    @Test
    fun `messages of a connected client arrive, count per module, and each filter narrows them`() = runBlocking {
        // Port 0 makes the OS pick a free port; the socket is closed at once so the server can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
        settings.update { it.copy(logLitePort = port) }
        val app = koinApplication { modules(appModule, module { single { settings } }) }
        val scope = CoroutineScope(Dispatchers.Default)
        // The server runs in its own scope, which the finally block cancels.
        scope.launch { app.koin.get<LogLiteServer>().start() }
        val viewModel = app.koin.get<LogLiteViewModel>()
        // Suspends until the first state that passes check, for up to 5 s.
        suspend fun awaitState(check: (LogLiteViewModel.UiState) -> Boolean) =
            withTimeout(5_000) { viewModel.state.first(check) }
        try {
            // Retries because the server may not be listening yet when the test first connects.
            val first = retryConnect { GameLogClient(port, "First Pilot") }
            first.send("net", "svc.map", "Info", "Map loaded")
            first.send("net", "svc.chat", "Warn", "Chat slow")
            first.send("ui", "svc.chat", "Error", "Chat failed")
            awaitState { it.messages.size == 3 }.let {
                // Counts are kept per module: svc.map once, svc.chat twice.
                assertEquals(mapOf("svc.map" to 1, "svc.chat" to 2), it.moduleCounts)
                assertEquals(listOf(LogLevel.Info, LogLevel.Warn, LogLevel.Error), it.messages.map { m -> m.level })
            }

            // Selecting svc.chat removes that module's two messages and leaves only the map
            // message.
            viewModel.onModuleFilterSelect("svc.chat")
            assertEquals(listOf("Map loaded"), awaitState { it.messages.size == 1 }.messages.map { it.text })
            // Toggling all modules shows all three messages again.
            viewModel.onToggleAllModules()
            assertEquals(3, awaitState { it.messages.size == 3 }.messages.size)
            // Selecting the net channel removes its two messages, leaving the ui one.
            viewModel.onChannelFilterSelect("net")
            assertEquals(listOf("Chat failed"), awaitState { it.messages.size == 1 }.messages.map { it.text })
            viewModel.onToggleAllChannels()
            assertEquals(3, awaitState { it.messages.size == 3 }.messages.size)
            // Toggling all channels a second time clears the selection, and with no channel
            // selected no message is shown; a third toggle brings all three back.
            viewModel.onToggleAllChannels()
            assertTrue(awaitState { it.selectedChannels.isEmpty() }.messages.isEmpty())
            viewModel.onToggleAllChannels()
            awaitState { it.messages.size == 3 }
            // The search keeps only messages whose text contains "slow".
            viewModel.onSearchChange("slow")
            assertEquals(listOf("Chat slow"), awaitState { it.messages.size == 1 }.messages.map { it.text })
            // An empty search lifts the text filter again.
            viewModel.onSearchChange("")

            // use closes the second client once the block ends.
            GameLogClient(port, "Second Pilot").use { second ->
                second.send("net", "svc.fleet", "Notice", "Fleet joined")
                val clients = awaitState { it.clients.size == 2 }.clients
                // Selecting a client shows only that client's messages.
                viewModel.onClientSelect(clients.single { it.name == "Second Pilot" })
                assertEquals(listOf("Fleet joined"), awaitState { it.selectedClient?.name == "Second Pilot" }.messages.map { it.text })
            }
            first.close()
        } finally {
            scope.cancel()
            app.close()
        }
    }

    @Test
    fun `a warning row is tinted with the warning colour`() {
        val client = LogLiteClient(0, "Some Pilot")
        val message = LogMessage(client, "net", "svc.chat", LogLevel.Warn, "█████", Instant.EPOCH)
        var warning = 0
        val scene = ImageComposeScene(400, 40, Density(1f)) {
            RiftTheme {
                // The warning colour is read inside RiftTheme, where ThemeAccessor supplies the
                // current colours.
                warning = ThemeAccessor.colors.warning.toArgb()
                val content = MessageItemContent(listOf(message), LogLiteViewModel.UiState(clients = listOf(client)))
                // renderItem needs a LazyItemScope, so the row is drawn as an item of a
                // LazyColumn.
                LazyColumn { item { with(content) { renderItem(0) } } }
            }
        }
        // readPixels fills the array with ARGB ints, the same form as toArgb.
        val pixels = scene.render().toComposeImageBitmap().let { bitmap ->
            IntArray(bitmap.width * bitmap.height).also { bitmap.readPixels(it) }
        }
        scene.close()
        // Equality is exact, so at least one pixel must carry the warning colour unblended.
        assertTrue(pixels.any { it == warning })
    }

    /**
     * Makes up to 50 attempts 100 ms apart, about 5 s, catching only IOException; the last attempt
     * outside the loop lets its exception reach the test.
     */
    private fun <T> retryConnect(connect: () -> T): T {
        repeat(50) {
            try {
                return connect()
            } catch (e: java.io.IOException) {
                Thread.sleep(100)
            }
        }
        return connect()
    }
}
