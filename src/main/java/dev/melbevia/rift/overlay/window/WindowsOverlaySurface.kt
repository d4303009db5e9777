/*
 * Wraps LayeredWindowSurface as an OverlaySurface; each read of isValid calls its update, so
 * checking validity also pushes the frame.
 */
package dev.melbevia.rift.overlay.window

import java.awt.Window
import org.jetbrains.skia.Surface

internal class WindowsOverlaySurface(
    window: Window,
    eveWindowId: String,
    width: Int,
    height: Int,
) : OverlaySurface {
    private val layeredWindow = LayeredWindowSurface(window, eveWindowId, width, height)
    override val surface: Surface get() = layeredWindow.surface

    /**
     * Passed through from the layered surface for callers outside the OverlaySurface interface.
     */
    fun isAttached() = layeredWindow.isAttached()

    /**
     * False when the overlay is no longer owned by the target window or UpdateLayeredWindow fails.
     */
    override val isValid get() = layeredWindow.update()

    override fun close() {
        layeredWindow.close()
    }
}
