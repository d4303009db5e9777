/*
 * Lists what a ComposeOverlay asks its platform for: size, scale, surfaces, an optional renderer,
 * coordinate mapping and frame checks. Most members have defaults, so an implementation must
 * supply only the background color, setup and createSurface.
 */
package dev.melbevia.rift.overlay.window

import androidx.compose.ui.geometry.Offset
import dev.melbevia.rift.actions.ActionHandler
import java.awt.Color
import java.awt.GraphicsConfiguration
import java.awt.Window
import java.awt.event.MouseEvent
import javax.swing.JComponent

/**
 * Platform and renderer strategy injected into a [ComposeOverlay].
 */
internal interface OverlayEnvironment {
    val backgroundColor: Color
    /**
     * When true, the overlay also refreshes bounds when its component moves.
     */
    val isTransparent: Boolean get() = false
    /**
     * When true, the frame timer polls bounds every updateInterval.
     */
    val isFullscreenOnly: Boolean get() = false
    val graphicsConfiguration: GraphicsConfiguration? get() = null

    /** Largest frame, in pixels, that the overlay renders. */
    val maxFramePixels: Long get() = 16_000_000L

    /** Nanoseconds between bound reads of the frame timer in fullscreen-only mode. */
    val updateInterval: Long get() = 250_000_000L

    fun createWindowCallback(
        eveWindowId: String,
        eveProcessId: Int?,
        eveWindowLevel: Int?,
    ): OverlayWindowCallback? = null

    fun setWindowLevel(callback: OverlayWindowCallback?, windowLevel: Int?) = Unit

    fun configure(window: Window, profile: ActionHandler.CharacterProfile) = Unit

    fun setup(window: Window, eveWindowId: String, callback: OverlayWindowCallback?): Boolean

    /**
     * With null, the overlay skips every renderer call.
     */
    fun createRenderer(window: Window): OverlayRenderer? = null

    /**
     * Returning null makes the overlay report a native failure.
     */
    fun getComponentSize(window: Window, component: JComponent): Pair<Int, Int>? = component.width to component.height

    fun getDensity(window: Window): Float = 1f

    fun getScaleFor(window: Window, width: Int): Float = 1f

    fun createSurface(
        component: JComponent,
        window: Window,
        eveWindowId: String,
        width: Int,
        height: Int,
        renderer: OverlayRenderer?,
    ): OverlaySurface

    /**
     * Returning false on a tick ends the overlay with a native failure.
     */
    fun isFrameValid(surface: OverlaySurface?): Boolean = true

    fun toLocalPosition(event: MouseEvent, component: JComponent, width: Int, height: Int): Offset {
        return Offset(event.x.toFloat(), event.y.toFloat())
    }
}
