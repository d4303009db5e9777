package dev.melbevia.rift.overlay.window

import java.awt.Color
import java.awt.GraphicsConfiguration
import java.awt.Window
import javax.swing.JComponent

/**
 * macOS implementation of [OverlayEnvironment].
 *
 * Overlay windows are tracked by [EveOverlayWindow] callbacks, each bound to
 * one EVE window (identified by its window ID) and one process.
 */
internal object DefaultWindowFactory : OverlayEnvironment {
    /**
     * Alpha 0 makes the window background fully transparent.
     */
    private val TRANSPARENT = Color(0, 0, 0, 0)
    override val backgroundColor: Color get() = TRANSPARENT
    override val graphicsConfiguration: GraphicsConfiguration?
        get() = findTranslucentConfiguration()

    /** Creates the tracking callback bound to one overlay's target window. */
    fun createEveWindow(
        eveWindowId: String,
        eveProcessId: Int?,
        eveWindowLevel: Int?,
    ): EveOverlayWindow = EveOverlayWindow(eveWindowId, eveProcessId, eveWindowLevel)

    /**
     * Callbacks that are not an EveOverlayWindow are ignored.
     */
    override fun setWindowLevel(callback: OverlayWindowCallback?, windowLevel: Int?) {
        (callback as? EveOverlayWindow)?.setWindowLevel(windowLevel)
    }

    override fun setup(
        window: Window,
        eveWindowId: String,
        callback: OverlayWindowCallback?,
    ): Boolean {
        // A null callback attaches no tracking, yet setup still reports success.
        callback?.onApply(window)
        return true
    }

    override fun createRenderer(window: Window): OverlayRenderer = WindowShapeRenderer(window)

    /**
     * The renderer must be the one from createRenderer; a null renderer makes checkNotNull throw
     * IllegalStateException.
     */
    override fun createSurface(
        component: JComponent,
        window: Window,
        eveWindowId: String,
        width: Int,
        height: Int,
        renderer: OverlayRenderer?,
    ): OverlaySurface = DirtyRegionRaster(
        component = component,
        width = width,
        height = height,
        listener = checkNotNull(renderer),
    )

    /** Creates the callback that tracks the target EVE window. */
    override fun createWindowCallback(eveWindowId: String, eveProcessId: Int?, eveWindowLevel: Int?): OverlayWindowCallback? = createEveWindow(eveWindowId, eveProcessId, eveWindowLevel)
}
