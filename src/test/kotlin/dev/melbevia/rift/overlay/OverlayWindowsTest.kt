/*
 * Starts the application's Koin graph in a temporary home, shows an AWT frame titled like a game
 * window, and checks the overlay that appears over it. The first test lets EveWindowsRepository
 * poll by itself, then checks the overlay's bounds, the screen pixels, and that the overlay hides
 * once the frame grows too large. The second never starts that polling and feeds focus changes in
 * through update, expecting always-on-top to follow them. Each test cancels its scope, disposes
 * the frame and stops the global Koin context in finally, so the next one can start Koin again.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import java.awt.Color
import java.awt.Frame
import java.awt.Robot
import java.awt.Window
import java.nio.file.Files
import javax.swing.JFrame
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.stopKoin

class OverlayWindowsTest {

    @Test
    fun `a Ready game window gets an overlay drawn over it, and a too large one stores its state`() = runBlocking {
        // A new temporary folder for each run, set before Koin starts, keeps whatever the program
        // stores under rift.home apart from other runs.
        System.setProperty("rift.home", Files.createTempDirectory("rift").toString())
        val koin = KoinProvider.start()
        val game = Frame("EVE - Test Pilot").apply {
            background = Color.GREEN
            setBounds(100, 120, 400, 300)
            isVisible = true
        }
        val scope = CoroutineScope(Dispatchers.Default)
        try {
            koin.get<CharacterInfoHolder>().run {
                // The name must equal the frame title after "EVE - ", because the overlay is later
                // looked for by the title "Test Pilot overlay".
                update(listOf(CharacterInfoHolder.CharacterEntry(90000001, CharacterInfoHolder.Info("Test Pilot", 98000001))))
                setLocation(90000001, 30000142)
            }
            val repository = koin.get<EveWindowsRepository>()
            scope.launch { repository.start() }
            scope.launch { koin.get<OverlayWindows>().start() }
            // Looked up anew on each call. isShowing leaves out a hidden or disposed overlay,
            // which is how the later check sees it vanish.
            fun overlay() = Window.getWindows().firstOrNull { it is JFrame && it.title == "Test Pilot overlay" && it.isShowing }
            val overlay = withTimeout(20.seconds) {
                while (overlay() == null) delay(100)
                overlay()!!
            }
            assertEquals(game.bounds, overlay.bounds)
            // The content is drawn at the top left; elsewhere the game window shows through.
            val robot = Robot()
            withTimeout(10.seconds) {
                // (130, 150) lies 30 by 30 inside the frame's top left, where overlay content must
                // replace the green. (450, 380) lies 50 by 40 in from the bottom right corner at
                // (500, 420), where the green must still show through.
                while (robot.getPixelColor(130, 150) == Color.GREEN || robot.getPixelColor(450, 380) != Color.GREEN) delay(100)
            }

            // 5000 by 4000 is 20,000,000 pixels. The repository must then mark its single window
            // WindowTooLarge, and no overlay may stay showing.
            game.setSize(5000, 4000)
            withTimeout(20.seconds) {
                while (repository.state.value.windows.singleOrNull()?.status != OverlayStatus.WindowTooLarge) delay(100)
            }
            assertEquals(null, overlay())
        } finally {
            scope.cancel()
            game.dispose()
            stopKoin()
        }
    }

    @Test
    fun `on Linux the overlay stays above while its game window is focused`() = runBlocking {
        System.setProperty("rift.home", Files.createTempDirectory("rift").toString())
        val koin = KoinProvider.start()
        val game = Frame("EVE - Test Pilot").apply { setBounds(100, 120, 400, 300); isVisible = true }
        val scope = CoroutineScope(Dispatchers.Default)
        try {
            koin.get<CharacterInfoHolder>().run {
                update(listOf(CharacterInfoHolder.CharacterEntry(90000001, CharacterInfoHolder.Info("Test Pilot", 98000001))))
                setLocation(90000001, 30000142)
            }
            val provider = koin.get<EveWindowsProvider>()
            val window = withTimeout(20.seconds) {
                while ((provider() as? EveWindowsResult.Success)?.windows.isNullOrEmpty()) delay(100)
                (provider() as EveWindowsResult.Success).windows.single()
            }
            // No window manager runs under Xvfb to tell the focus, so the repository is given it.
            val repository = koin.get<EveWindowsRepository>()
            // Only the overlay service runs. Because the repository's own polling is never
            // started, the focus it sees comes solely from the update calls below.
            scope.launch { koin.get<OverlayWindows>().start() }
            fun overlay() = Window.getWindows().firstOrNull { it is JFrame && it.title == "Test Pilot overlay" && it.isShowing }
            // Pushes one focus state and waits for a showing overlay whose always-on-top flag
            // equals it. A missing overlay compares as null, so the loop also waits for the
            // overlay to appear.
            suspend fun alwaysOnTopWhen(isFocused: Boolean) = withTimeout(20.seconds) {
                repository.update(EveWindowsResult.Success(listOf(window.copy(isFocused = isFocused))))
                while (overlay()?.isAlwaysOnTop != isFocused) delay(100)
            }
            // True, then false, then true again checks both directions, and that raising still
            // works after lowering.
            alwaysOnTopWhen(isFocused = true)
            alwaysOnTopWhen(isFocused = false)
            alwaysOnTopWhen(isFocused = true)
        } finally {
            scope.cancel()
            game.dispose()
            stopKoin()
        }
    }
}
