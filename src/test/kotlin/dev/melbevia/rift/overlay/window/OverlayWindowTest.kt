/*
 * Exercises parts of the overlay window without a game running: DirtyRegionRaster's list of opaque
 * pixel runs and its partial repaint, ComposeOverlay's single failure report for an oversized
 * frame, its forwarding of AWT mouse events into a Compose scene, and parseWindowHandle. The
 * raster is given a component whose Graphics draws into a BufferedImage, so the pixels each frame
 * touched can be read back.
 */
package dev.melbevia.rift.overlay.window

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import java.awt.AlphaComposite
import java.awt.Color
import java.awt.Graphics
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.image.BufferedImage
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Rect

class OverlayWindowTest {

    @Test
    fun `the raster reports the opaque runs and repaints only the chunks that changed`() {
        val screen = BufferedImage(600, 40, BufferedImage.TYPE_INT_ARGB)
        val component = object : JComponent() {
            override fun getGraphics(): Graphics = screen.createGraphics()
        }
        val reported = mutableListOf<List<OverlayRegion>>()
        // Every regions list the raster reports is kept, one entry per report, so the list's size
        // also shows when nothing was reported.
        val raster = DirtyRegionRaster(component, 600, 40, object : OverlayRenderer {
            override fun updateRegions(regions: List<OverlayRegion>, width: Int, height: Int) {
                reported += regions
            }
            override fun close() = Unit
        })
        val paint = Paint().apply { color = 0xFF3366CC.toInt() }
        // Fills the screen with a marker, checks the frame, and returns the pixels it repainted.
        fun repainted(): Set<Pair<Int, Int>> {
            screen.createGraphics().run {
                // Src overwrites every pixel, alpha included. Since isValid is the only raster
                // call before the readback, any pixel that is not magenta afterwards was painted
                // by the raster.
                composite = AlphaComposite.Src
                color = Color.MAGENTA
                fillRect(0, 0, 600, 40)
                dispose()
            }
            assertTrue(raster.isValid)
            return (0 until 40).flatMap { y -> (0 until 600).map { x -> x to y } }.filter { (x, y) -> screen.getRGB(x, y) != Color.MAGENTA.rgb }.toSet()
        }

        raster.surface.canvas.drawRect(Rect.makeXYWH(10f, 5f, 20f, 2f), paint)
        raster.surface.canvas.drawRect(Rect.makeXYWH(300f, 5f, 10f, 1f), paint)
        // The first frame repaints the whole 600 by 40 screen, 24,000 pixels.
        assertEquals(600 * 40, repainted().size)
        // Opaque pixels come back as runs one row high, ordered row by row and left to right. Row
        // 5 holds both rectangles' runs; row 6 holds only the first, because the second rectangle
        // is one pixel high.
        assertEquals(listOf(OpaqueRect(10, 5, 20, 1), OpaqueRect(300, 5, 10, 1), OpaqueRect(10, 6, 20, 1)), reported.single())
        assertEquals(0xFF3366CC.toInt(), screen.getRGB(12, 5))

        // With nothing drawn since the last frame, no pixel is repainted and no new regions list
        // is reported.
        assertEquals(emptySet(), repainted())
        assertEquals(1, reported.size)

        raster.surface.canvas.drawRect(Rect.makeXYWH(400f, 20f, 5f, 2f), paint)
        // A 5 by 2 rectangle at (400, 20) repaints only columns 256 to 511 of rows 20 and 21. That
        // is the 256-pixel-wide column chunk holding x 400, in just the two rows that changed.
        assertEquals((20..21).flatMap { y -> (256..511).map { x -> x to y } }.toSet(), repainted())
        // Each report lists every opaque run, not only the new ones. The three earlier runs come
        // first, so dropping them leaves the two new rows.
        assertEquals(listOf(OpaqueRect(400, 20, 5, 1), OpaqueRect(400, 21, 5, 1)), reported.last().drop(3))
        raster.close()
    }

    @Test
    fun `an overlay over the pixel limit reports FrameTooLarge once`() {
        val failures = mutableListOf<OverlayFailure>()
        val window = JFrame()
        try {
            SwingUtilities.invokeAndWait {
                // The second lambda collects every failure the overlay reports.
                val overlay = ComposeOverlay(window, "x11:1", DefaultWindowFactory, 5000, 4000, {}, { failures += it }) {}
                // Start, a bounds refresh and a second start each meet the same oversized frame,
                // yet only one FrameTooLarge may result from all three.
                overlay.start()
                overlay.refreshBounds()
                overlay.start()
            }
            // An empty task on the event thread runs after anything the first task queued there,
            // so reports that arrive late are in before the check.
            SwingUtilities.invokeAndWait {}
            assertEquals(listOf(OverlayFailure.FrameTooLarge), failures)
        } finally {
            window.dispose()
        }
    }

    @Test
    fun `an overlay forwards presses, releases, moves and wheel scrolls to its scene`() {
        val received = mutableListOf<Pair<PointerEventType, Boolean>>()
        val window = JFrame().apply { isUndecorated = true; setBounds(0, 0, 200, 100) }
        try {
            lateinit var overlay: ComposeOverlay
            SwingUtilities.invokeAndWait {
                overlay = ComposeOverlay(window, "x11:1", DefaultWindowFactory, 200, 100, {}, {}) {
                    Box(Modifier.fillMaxSize().pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) awaitPointerEvent().let { received += it.type to it.buttons.isPrimaryPressed }
                        }
                    })
                }
                window.contentPane.add(overlay)
                window.isVisible = true
                overlay.start()
            }
            SwingUtilities.invokeAndWait {
                // Events go straight to the overlay component at y 40, inside its 200 by 100
                // bounds. The wheel event follows at (60, 40), where the move left the pointer.
                fun send(id: Int, modifiers: Int, x: Int = 50) = overlay.dispatchEvent(MouseEvent(overlay, id, 0, modifiers, x, 40, 1, false, MouseEvent.BUTTON1))
                send(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1_DOWN_MASK)
                send(MouseEvent.MOUSE_RELEASED, 0)
                send(MouseEvent.MOUSE_MOVED, 0, x = 60)
                overlay.dispatchEvent(MouseWheelEvent(overlay, MouseEvent.MOUSE_WHEEL, 0, 0, 60, 40, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1))
            }
            SwingUtilities.invokeAndWait {}
            // Enter events, which the first contact may add, are left out of the comparison.
            assertEquals(
                listOf(PointerEventType.Press to true, PointerEventType.Release to false, PointerEventType.Move to false, PointerEventType.Scroll to false),
                received.filter { it.first != PointerEventType.Enter },
            )
        } finally {
            window.dispose()
        }
    }

    @Test
    fun `window handles parse as unsigned hex after their prefix`() {
        // 1A2B is 1×4096 + 10×256 + 2×16 + 11 = 6699. Together with the lowercase f below, this
        // shows that hex letters of either case are accepted.
        assertEquals(6699L, parseWindowHandle("windows:1A2B", "windows:"))
        // Sixteen f digits fill all 64 bits. Read as a signed Long, they give −1 rather than
        // failing as too large.
        assertEquals(-1L, parseWindowHandle("windows:ffffffffffffffff", "windows:"))
        // A handle with another prefix, nothing after the prefix, or a non-hex digit gives null.
        assertNull(parseWindowHandle("macos:1A2B", "windows:"))
        assertNull(parseWindowHandle("windows:", "windows:"))
        assertNull(parseWindowHandle("windows:1A2G", "windows:"))
    }
}
