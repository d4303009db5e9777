package dev.melbevia.rift.overlay.window

import java.awt.Window
import javax.swing.Timer

/**
 * Keeps the overlay one level above its EVE window (at least level 3) and
 * brings it to the front while that EVE process is the tracked one. Otherwise
 * resets the overlay level to 0 and attaches it to the macOS window.
 */
internal class EveOverlayWindow internal constructor(
    eveWindowId: String,
    private val processId: Int?,
    private var windowLevel: Int?,
) : OverlayWindowCallback {
    /**
     * "macos:42" gives 42; any other prefix or a non-numeric suffix gives null, and then the
     * overlay is never attached.
     */
    private val macOsWindowId: Int? = if (eveWindowId.startsWith("macos:")) {
        eveWindowId.removePrefix("macos:").toIntOrNull()
    } else {
        null
    }
    private var probe: WindowProbe? = null
    /**
     * Null means not yet decided, so the first update always sets a level.
     */
    private var active: Boolean? = null

    private var pollTimer: Timer? = null

    fun setWindowLevel(level: Int?) {
        windowLevel = level
    }

    override fun setInteractive(window: Window, interactive: Boolean) {
        if (window.isVisible) updateOverlayLevel()
    }

    override fun onApply(window: Window) {
        probe = WindowProbe(window)
        updateOverlayLevel()
    }

    override fun apply(window: Window) {
        // Clearing the state forces the next update to set the level again.
        active = null
        updateOverlayLevel()
        pollTimer?.stop()
        // Polls every 50 ms and stops itself once the window is no longer displayable.
        pollTimer = Timer(50) {
            if (window.isDisplayable) {
                updateOverlayLevel()
            } else {
                onDetach()
            }
        }
        pollTimer?.start()
    }

    override fun onDetach() {
        pollTimer?.stop()
        pollTimer = null
        probe = null
        active = null
    }

    /** Updates the overlay level only when the active state or current level changed. */
    private fun updateOverlayLevel() {
        val probe = probe ?: return
        val (windowProcId, eveLevel) = probe.getProcessIdAndLevel()
        // Without a probed process id, the level and state stay as they are.
        if (windowProcId == null) return
        val nowActive = processId != null && windowProcId == processId

        // A windowLevel of 5 gives 6; null, or anything up to 2, gives 3.
        val newLevel = if (nowActive) (maxOf(3, (windowLevel ?: 0) + 1)) else 0
        if (nowActive != active || eveLevel != newLevel) {
            active = nowActive
            probe.setLevel(newLevel)
            if (nowActive) {
                probe.bringToFront()
            } else {
                macOsWindowId?.let { probe.attachTo(it) }
            }
        }
    }
}
