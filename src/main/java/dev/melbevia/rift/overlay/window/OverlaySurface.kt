package dev.melbevia.rift.overlay.window

import org.jetbrains.skia.Surface

/**
 * The offscreen surface a [ComposeOverlay] renders into.
 */
internal interface OverlaySurface : AutoCloseable {
    /**
     * Cleared and drawn into on each render, and closed on resize.
     */
    val surface: Surface

    /** False when the surface failed natively; the overlay then reports a failure. */
    val isValid: Boolean
}
