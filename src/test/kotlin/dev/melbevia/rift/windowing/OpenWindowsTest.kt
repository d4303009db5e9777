/*
 * Opens Debug and Log through ActionHandler before the Compose application starts, moves the Log
 * frame, and closes Debug. It then checks that Log is still the same AWT frame with the same
 * bounds, so closing one window neither recreates nor moves another.
 */
package dev.melbevia.rift.windowing

import androidx.compose.ui.window.awaitApplication
import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.KoinProvider
import java.awt.Frame
import java.awt.Rectangle
import java.awt.Window
import java.nio.file.Files
import javax.swing.SwingUtilities
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.stopKoin

class OpenWindowsTest {

    @Test
    fun `closing a window leaves a window opened after it in its own frame`() = runBlocking {
        System.setProperty("rift.home", Files.createTempDirectory("rift").toString())
        val actions = KoinProvider.start().get<ActionHandler>()
        actions.show(ActionHandler.Window.Debug)
        actions.show(ActionHandler.Window.Log)
        // The application runs as a child of runBlocking and is cancelled in finally so the test
        // can return.
        val app = launch(Dispatchers.Default) { awaitApplication { RiftTheme { OpenWindows() } } }
        fun frame(title: String) = Window.getWindows().firstOrNull { it is Frame && it.title == title && it.isShowing }
        try {
            val log = withTimeout(20.seconds) {
                while (frame("Log") == null || frame("Debug") == null) delay(100)
                frame("Log")!!
            }
            val bounds = Rectangle(500, 300, 420, 320)
            SwingUtilities.invokeAndWait { log.bounds = bounds }

            actions.close(ActionHandler.Window.Debug)
            withTimeout(20.seconds) { while (frame("Debug") != null) delay(100) }
            // Gives any recomposition after Debug closes time to replace or move Log before Log is
            // checked.
            delay(500)
            // The same frame object, not merely an equal one.
            assertSame(log, frame("Log"))
            assertEquals(bounds, log.bounds)
        } finally {
            app.cancel()
            stopKoin()
        }
    }
}
