/*
 * Checks the rules of game-window discovery that need no live display: mapping bounds between
 * physical pixels and logical points on the screen they overlap most, reading game windows from
 * wmctrl lines, finding macOS content bounds, and pairing macOS windows with CoreGraphics windows.
 * OverlayBoundsCalculator receives its screens through its function argument: two fixed screens
 * here, or none where screens do not matter.
 */
package dev.melbevia.rift.utils.evewindows

import dev.melbevia.rift.utils.CommandRunner
import dev.melbevia.rift.utils.evewindows.linux.X11WindowProvider
import dev.melbevia.rift.utils.evewindows.macos.MacGetEveWindowsUseCase
import dev.melbevia.rift.utils.evewindows.macos.estimateMacContentBoundsFromTitleBar
import dev.melbevia.rift.utils.evewindows.macos.selectMacContentBounds
import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class EveWindowsRulesTest {

    /**
     * A screen with fixed bounds and a scale transform. getDevice throws, so the conversion must
     * not need a device.
     */
    private class Screen(private val bounds: Rectangle, private val scale: Double) : GraphicsConfiguration() {
        override fun getBounds() = bounds
        override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(scale, scale)
        override fun getNormalizingTransform() = AffineTransform()
        override fun getDevice(): GraphicsDevice = throw UnsupportedOperationException()
        override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()
        override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()
    }

    // A plain screen on the left and a 2x screen of 1280x720 points (2560x1440 pixels) on its right.
    private val calculator = OverlayBoundsCalculator { listOf(Screen(Rectangle(0, 0, 1920, 1080), 1.0), Screen(Rectangle(1920, 0, 1280, 720), 2.0)) }

    @Test
    fun `bounds convert to logical coordinates on the screen they overlap most`() {
        // The rectangle spans physical x 2920 to 3720. That lies inside the scaled screen's
        // physical span of 1920 to 4480 and off the plain screen. Its offset from the screen
        // origin is halved: x = 1920 + (2920 − 1920) / 2 = 2420, y = 100 / 2 = 50, and the size
        // becomes 400 by 300.
        val onScaled = calculator.convertBounds(ScreenRectangle(2920, 100, 800, 600), CoordinateSpace.PhysicalPixels)
        assertEquals(OverlayBoundsCalculator.Conversion(ScreenRectangle(2420, 50, 400, 300), ScaleFactor(2.0, 2.0)), onScaled)
        // The rectangle covers 920 pixels of the plain screen and 80 of the scaled one, so the
        // plain screen wins and nothing changes.
        val onPlain = calculator.convertBounds(ScreenRectangle(1000, 100, 1000, 600), CoordinateSpace.PhysicalPixels)
        assertEquals(OverlayBoundsCalculator.Conversion(ScreenRectangle(1000, 100, 1000, 600), ScaleFactor(1.0, 1.0)), onPlain)
        // Logical bounds stay as they are and take the scale of their screen.
        val logical = calculator.convertBounds(ScreenRectangle(2000, 50, 400, 300), CoordinateSpace.LogicalPoints)
        assertEquals(OverlayBoundsCalculator.Conversion(ScreenRectangle(2000, 50, 400, 300), ScaleFactor(2.0, 2.0)), logical)
        // With no screens at all, the default scale is used.
        val noScreens = OverlayBoundsCalculator { emptyList() }.convertBounds(ScreenRectangle(5, 5, 10, 10), CoordinateSpace.PhysicalPixels)
        assertEquals(ScaleFactor.DefaultScales.get(), noScreens.scale)
    }

    @Test
    fun `wmctrl lines give game windows, focused when xprop names them active`() {
        val provider = X11WindowProvider(CommandRunner(), OverlayBoundsCalculator { emptyList() }, EveWindowTitleParser())
        // The active id from xprop, 0x3a00003, matches the line's zero-padded 0x03a00003, so the
        // window counts as focused. After id, desktop and pid come x, y, width, height, class and
        // host; the rest of the line is the title, with its double space kept.
        val window = provider.parseWmctrlLine("0x3a00003", "0x03a00003  0 4242   100 50   1024 768  exefile.exe.Wine  host EVE - Test  Pilot")!!
        assertEquals("Test  Pilot", window.characterName)
        assertEquals(ScreenRectangle(100, 50, 1024, 768), window.bounds.frame.nativeBounds)
        // wmctrl gives only the frame, so the content bounds are marked unavailable.
        assertEquals(Accuracy.Unavailable, window.bounds.content.accuracy)
        assertEquals(true, window.isFocused)
        // The same id as the X11 tree walk gives the window.
        assertEquals(StableHashing.hash("x11:3a00003"), window.id)
        // A line of another class titled only "EVE" gives null, and so does a line cut short after
        // its size.
        assertNull(provider.parseWmctrlLine("0x3a00003", "0x03a00004  0 4242   100 50   1024 768  xterm.XTerm  host EVE"))
        assertNull(provider.parseWmctrlLine("", "0x03a00004  0 4242   100 50"))
        assertNull(EveWindowTitleParser().parse("EVE - "))
    }

    @Test
    fun `macOS content bounds come from a large child or from the title bar buttons`() {
        val frame = ScreenRectangle(100, 50, 800, 628)
        val children = sequenceOf(ScreenRectangle(110, 60, 20, 20), ScreenRectangle(100, 78, 800, 600), frame)
        // The 800 by 600 child starting 28 pixels below the top wins. The small button and the
        // child as large as the frame itself are passed over.
        assertEquals(ScreenRectangle(100, 78, 800, 600), selectMacContentBounds(frame, children))
        // A child starting 150 pixels below the top is not taken as content, even though it is
        // full width and reaches the bottom.
        assertNull(selectMacContentBounds(frame, sequenceOf(ScreenRectangle(100, 200, 800, 478))))
        // A 14 px button 4 px below the top sits in a 22 px title bar.
        assertEquals(ScreenRectangle(100, 72, 800, 606), estimateMacContentBoundsFromTitleBar(frame, listOf(ScreenRectangle(108, 54, 14, 14))))
        // A button only 4 pixels high gives no estimate.
        assertNull(estimateMacContentBoundsFromTitleBar(frame, listOf(ScreenRectangle(108, 51, 14, 4))))
    }

    @Test
    fun `macOS windows pair with the nearest unused CoreGraphics window within tolerance`() {
        val useCase = MacGetEveWindowsUseCase(OverlayBoundsCalculator { emptyList() }, EveWindowTitleParser())
        // near is off by (1, −2) from the bounds asked for; far is off by (10, 10).
        val near = MacGetEveWindowsUseCase.CoreGraphicsWindow(1, 42, 0, ScreenRectangle(101, 48, 800, 600), true)
        val far = MacGetEveWindowsUseCase.CoreGraphicsWindow(2, 42, 0, ScreenRectangle(110, 60, 800, 600), true)
        // Shared across calls, this set collects the ids of matched windows, and later calls skip
        // them.
        val matched = mutableSetOf<Int>()
        val bounds = ScreenRectangle(100, 50, 800, 600)
        assertEquals(near, useCase.matchCoreGraphicsWindow(bounds, listOf(far, near), matched))
        // The second window with the same bounds cannot take the used match; the other is 20 off.
        assertNull(useCase.matchCoreGraphicsWindow(bounds, listOf(far, near), matched))
    }
}
