/*
 * Supplies the Windows behavior of the overlay. It sizes and places the window from a character
 * profile, attaches the window to the game window and creates its surface. It also maps mouse
 * coordinates and scale between the window size and the render size.
 */
package dev.melbevia.rift.overlay.window

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.window.WindowPosition
import dev.melbevia.rift.actions.ActionHandler.CharacterProfile
import java.awt.Color
import java.awt.Window
import java.awt.event.MouseEvent
import javax.swing.JComponent

internal object WindowsOverlayPolicy : OverlayEnvironment {
    override val backgroundColor: Color = Color.BLACK

    override fun configure(window: Window, profile: CharacterProfile) {
        val size = profile.windowState.size
        window.setSize(size.width.value.toInt(), size.height.value.toInt())
        val position = profile.windowState.position
        // Other position kinds leave the window where the platform put it.
        if (position is WindowPosition.Absolute) {
            window.setLocation(position.x.value.toInt(), position.y.value.toInt())
        }
    }

    /**
     * Short-circuits, so the window is made layered only after attaching succeeds.
     */
    override fun setup(nativeWindow: Window, eveWindowId: String, callback: OverlayWindowCallback?): Boolean =
        attachToGameWindow(nativeWindow, eveWindowId) &&
            nativeWindow.makeLayered()

    override fun getComponentSize(nativeWindow: Window, component: JComponent) = nativeWindow.contentSize()

    override fun getDensity(nativeWindow: Window): Float = nativeWindow.graphicsConfiguration.defaultTransform.scaleX.toFloat()

    /**
     * component and listener are not used by this implementation.
     */
    override fun createSurface(
        component: JComponent,
        nativeWindow: Window,
        eveWindowId: String,
        width: Int,
        height: Int,
        listener: OverlayRenderer?,
    ): OverlaySurface = WindowsOverlaySurface(nativeWindow, eveWindowId, width, height)

    /**
     * A null surface or any other surface type counts as valid; only a Windows surface is checked
     * for attachment.
     */
    override fun isFrameValid(surface: OverlaySurface?): Boolean = surface !is WindowsOverlaySurface || surface.isAttached()

    override fun toLocalPosition(event: MouseEvent, component: JComponent, width: Int, height: Int): Offset {
        // Clamped to 1 to avoid dividing by zero before layout. Example: a component 800 wide with
        // render width 1600 maps a click at x 100 to 200.
        val localWidth = component.width.coerceAtLeast(1)
        val localHeight = component.height.coerceAtLeast(1)
        return Offset(event.x.toFloat() * width / localWidth, event.y.toFloat() * height / localHeight)
    }

    override val updateInterval: Long = 64_000_000L
    override val isTransparent = true
    override val isFullscreenOnly = true

    /**
     * Example: a target of 1920 on a 960-wide window gives 2.0; a zero width on either side falls
     * back to the scale of the screen transform.
     */
    override fun getScaleFor(nativeWindow: Window, targetWidth: Int): Float = if (targetWidth > 0 && nativeWindow.width > 0) {
        targetWidth.toFloat() / nativeWindow.width
    } else {
        getDensity(nativeWindow)
    }
}
