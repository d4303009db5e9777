package dev.melbevia.rift.overlay.window

import java.awt.Window

/**
 * Platform callback to apply windowing behavior to an overlay window.
 */
internal interface OverlayWindowCallback {
    fun setInteractive(window: Window, interactive: Boolean)

    fun apply(window: Window)

    /**
     * Defaults do nothing, so implementations override only the hooks they need.
     */
    fun onApply(window: Window) {}

    fun onDetach() {}
}
