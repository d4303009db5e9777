/*
 * Drives the channel list through a real window and the AWT Robot, so it needs a visible screen.
 * The window opens at the screen origin inside the captured area. The test clicks the lowest blue
 * delete icon, then the red Leave button of the confirmation dialog. The callback must have
 * received exactly one map, the one without the second channel.
 */
package dev.melbevia.rift.charactersettings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.awt.ComposeWindow
import dev.melbevia.rift.charactersettings.compose.ChatChannels
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.profiles.CharacterProfile
import dev.melbevia.rift.profiles.CharacterProfileLocal
import java.awt.Color
import java.awt.Point
import java.awt.Rectangle
import java.awt.Robot
import java.awt.event.InputEvent
import javax.swing.SwingUtilities
import kotlin.test.Test
import kotlin.test.assertEquals

class ChatChannelsTest {
    private val robot = Robot()
    private val screen = Rectangle(0, 0, 1000, 700)

    /** Centre of the lowest run of pixels on screen that [matches] picks, once it shows. */
    private fun find(matches: (Color) -> Boolean): Point {
        // Tries up to 100 captures, 100 ms apart, so the element has about ten seconds to appear
        // before the test fails.
        repeat(100) {
            val image = robot.createScreenCapture(screen)
            // Only every second pixel in each direction is sampled, a quarter of the capture.
            val points = (0 until image.height step 2).flatMap { y -> (0 until image.width step 2).map { x -> Point(x, y) } }
                .filter { matches(Color(image.getRGB(it.x, it.y))) }
            if (points.isNotEmpty()) {
                val lowest = points.maxOf { it.y }
                // Keeps the matches less than 12 pixels above the lowest one and returns their
                // integer mean; with the lowest match at y 250, the sampled rows 240 to 250 are
                // averaged.
                val row = points.filter { it.y > lowest - 12 }
                return Point(row.sumOf { it.x } / row.size, row.sumOf { it.y } / row.size)
            }
            Thread.sleep(100)
        }
        error("Not shown")
    }

    private fun click(at: Point) {
        robot.mouseMove(at.x, at.y)
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
    }

    @Test
    fun `leaving a channel after confirming reports the map without it once`() {
        val reported = mutableListOf<Map<String, String>>()
        lateinit var window: ComposeWindow
        SwingUtilities.invokeAndWait {
            window = ComposeWindow()
            window.setContent {
                RiftTheme {
                    CompositionLocalProvider(CharacterProfileLocal provides CharacterProfile()) {
                        ChatChannels(mapOf("-100" to "Delve Intel", "-200" to "Corp Chat")) { reported += it }
                    }
                }
            }
            window.setBounds(0, 0, 400, 300)
            window.isVisible = true
        }
        try {
            // The delete icons are blue placeholders; the lowest is Corp Chat's.
            click(find { it.blue > 180 && it.red < 100 })
            // The dialog's Leave button is the negative (red) one.
            click(find { it.red > 100 && it.green < 60 && it.blue < 60 })
            // Waits up to five seconds for the first report, then half a second more so that a
            // second, duplicate report would show up in the assertion.
            repeat(50) { if (reported.isEmpty()) Thread.sleep(100) }
            Thread.sleep(500)
            assertEquals(listOf(mapOf("-100" to "Delve Intel")), reported)
        } finally {
            SwingUtilities.invokeAndWait { window.dispose() }
        }
    }
}
