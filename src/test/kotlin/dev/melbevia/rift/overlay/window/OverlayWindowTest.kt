package dev.melbevia.rift.overlay.window

import java.awt.AlphaComposite
import java.awt.Color
import java.awt.Graphics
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
        assertEquals(600 * 40, repainted().size)
        assertEquals(listOf(DirtyRect(10, 5, 20, 1), DirtyRect(300, 5, 10, 1), DirtyRect(10, 6, 20, 1)), reported.single())
        assertEquals(0xFF3366CC.toInt(), screen.getRGB(12, 5))

        assertEquals(emptySet(), repainted())
        assertEquals(1, reported.size)

        raster.surface.canvas.drawRect(Rect.makeXYWH(400f, 20f, 5f, 2f), paint)
        assertEquals((20..21).flatMap { y -> (256..511).map { x -> x to y } }.toSet(), repainted())
        assertEquals(listOf(DirtyRect(400, 20, 5, 1), DirtyRect(400, 21, 5, 1)), reported.last().drop(3))
        raster.close()
    }

    @Test
    fun `an overlay over the pixel limit reports FrameTooLarge once`() {
        val failures = mutableListOf<OverlayFailure>()
        val window = JFrame()
        try {
            SwingUtilities.invokeAndWait {
                val overlay = ComposeOverlay(window, "x11:1", DefaultWindowFactory, 5000, 4000, {}, { failures += it }) {}
                overlay.start()
                overlay.refreshBounds()
                overlay.start()
            }
            SwingUtilities.invokeAndWait {}
            assertEquals(listOf(OverlayFailure.FrameTooLarge), failures)
        } finally {
            window.dispose()
        }
    }

    @Test
    fun `window handles parse as unsigned hex after their prefix`() {
        assertEquals(6699L, parseWindowHandle("windows:1A2B", "windows:"))
        assertEquals(-1L, parseWindowHandle("windows:ffffffffffffffff", "windows:"))
        assertNull(parseWindowHandle("macos:1A2B", "windows:"))
        assertNull(parseWindowHandle("windows:", "windows:"))
        assertNull(parseWindowHandle("windows:1A2G", "windows:"))
    }
}
