package dev.melbevia.rift.overlay.window

import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * [WindowInfo] for a [ComposeOverlay] whose container size reads the overlay's current bounds on each access.
 */
internal class OverlayWindowInfo(private val overlay: ComposeOverlay) : WindowInfo {
    /**
     * Always reports focused, whatever the window's real focus is.
     */
    override val isWindowFocused = true
    override val containerSize get() = IntSize(overlay.width, overlay.height)
    /**
     * Pixels divided by density, so 1920 px at density 1.5 is 1280 dp.
     */
    override val containerDpSize: DpSize
        get() = DpSize(
            width = Dp(overlay.width / overlay.density),
            height = Dp(overlay.height / overlay.density),
        )
}
