/*
 * Turns each frame's opaque rectangles into the window's AWT shape, so only those rectangles are
 * drawn and take clicks.
 */
package dev.melbevia.rift.overlay.window

import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.Window
import java.awt.geom.Path2D

/**
 * The [OverlayRenderer] of [DefaultWindowFactory]: the opaque regions of each frame become the overlay
 * window's shape, so that clicks on its transparent parts fall through to the game window. Where the
 * screen cannot shape windows, the system passes those clicks through by itself.
 */
internal class WindowShapeRenderer(private val window: Window) : OverlayRenderer {
    /**
     * Checked once, for the device the window was on when the renderer was built.
     */
    private val isShapeSupported = window.graphicsConfiguration.device
        .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT)

    override fun updateRegions(regions: List<OverlayRegion>, width: Int, height: Int) {
        if (!isShapeSupported) return
        val shape = Path2D.Float()
        // Rectangles go in as separate subpaths; an empty list gives an empty shape.
        regions.forEach { shape.append(Rectangle(it.x, it.y, it.width, it.height), false) }
        window.shape = shape
    }

    override fun close() = Unit
}
