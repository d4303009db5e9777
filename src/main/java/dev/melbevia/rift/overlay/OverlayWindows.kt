/*
 * Runs on the Swing dispatcher and reacts to every repository state. Overlays for windows that
 * have left the Ready list are closed first. Then each Ready window either gets a new overlay or
 * has its existing one updated in place. The open map is the record of what is on screen, and
 * every open, refresh and close goes through it. A failure that an overlay reports goes to
 * onFailure, which records it and closes the overlay.
 */
package dev.melbevia.rift.overlay

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState
import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.chatlogs.intel.ChatLogStore
import dev.melbevia.rift.overlay.window.ComposeOverlay
import dev.melbevia.rift.overlay.window.DefaultWindowFactory
import dev.melbevia.rift.overlay.window.OverlayEnvironment
import dev.melbevia.rift.overlay.window.OverlayFailure
import dev.melbevia.rift.overlay.window.OverlayWindowCallback
import dev.melbevia.rift.overlay.window.WindowsOverlayPolicy
import dev.melbevia.rift.utils.Platform
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.StableHashing
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import java.awt.Rectangle
import javax.swing.JFrame

/**
 * Opens an overlay window over each game window whose status is Ready, placed by the window's
 * bounds, and closes it when the window is no longer Ready. A failure that an overlay reports is
 * stored in [OverlayStateStore], which keeps the window from being Ready while it holds.
 */
class OverlayWindows(
    private val repository: EveWindowsRepository,
    private val overlayStateStore: OverlayStateStore,
    private val platform: Platform,
    private val chatLogStore: ChatLogStore,
) {
    /** On Linux, [DefaultWindowFactory]'s raster path, the one that draws without native calls. */
    private val environment: OverlayEnvironment = if (platform == Platform.Windows) WindowsOverlayPolicy else DefaultWindowFactory

    /**
     * target and bounds are replaced on each refresh, so the next update compares against what is
     * actually shown. window and callback stay fixed for the overlay's whole life.
     */
    private class OpenOverlay(var target: OverlayTarget, var bounds: ScreenRectangle, val window: JFrame, val callback: OverlayWindowCallback?)

    /**
     * Keyed by the game window's id. An entry exists from just before the frame is shown until
     * close removes it.
     */
    private val open = mutableMapOf<StableHashing, OpenOverlay>()

    /**
     * Collecting a state flow never completes, so start runs until it is cancelled, and every
     * update runs on the Swing thread.
     */
    suspend fun start(): Unit = withContext(Dispatchers.Swing) {
        repository.state.collect { state ->
            update(state.windows.filter { it.status == OverlayStatus.Ready }.map { it.window })
        }
    }

    /**
     * Closing comes first, so a window that is no longer Ready loses its overlay before any other
     * window is handled.
     */
    private fun update(windows: List<EveWindow>) {
        (open.keys - windows.map { it.id }.toSet()).forEach(::close)
        // A window with no overlay bounds or no geometry is skipped, which leaves any overlay it
        // already has as it was.
        windows.forEach { window ->
            val bounds = window.bounds.content.overlayBounds ?: return@forEach
            val geometry = window.toOverlayGeometry() ?: return@forEach
            // The profile's window state takes the overlay bounds' numbers as dp values.
            val target = OverlayTarget(
                id = window.id,
                characterName = window.characterName,
                isActive = window.isFocused,
                processId = window.processId,
                macWindowLevel = window.windowLayer,
                geometryKey = geometry,
                profile = ActionHandler.CharacterProfile(
                    WindowState(position = WindowPosition(bounds.x.dp, bounds.y.dp), size = DpSize(bounds.width.dp, bounds.height.dp)),
                ),
            )
            val overlay = open[window.id]
            if (overlay == null) open(target, bounds) else refresh(overlay, target, bounds)
        }
    }

    /**
     * The frame is configured and added to open before it is shown, so a failure reported during
     * setup finds its target. setup runs only after the frame is visible. The callback is applied
     * and the Compose content started only when setup succeeds.
     */
    private fun open(target: OverlayTarget, bounds: ScreenRectangle) {
        val eveWindowId = target.id.value
        // The callback may be null, and every later use of it is null-aware.
        val callback = environment.createWindowCallback(eveWindowId, target.processId, target.macWindowLevel)
        val window = JFrame(environment.graphicsConfiguration)
        window.isUndecorated = true
        // Shown without taking the focus from the game window.
        window.isAutoRequestFocus = false
        window.title = "${target.characterName} overlay"
        // A translucent background needs a translucent configuration; without one the opaque
        // regions shape the window instead.
        if (environment.backgroundColor.alpha == 255 || window.graphicsConfiguration.isTranslucencyCapable) {
            window.background = environment.backgroundColor
        }
        window.bounds = Rectangle(bounds.x, bounds.y, bounds.width, bounds.height)
        environment.configure(window, target.profile)
        keepAbove(window, target)
        // onFailure is bound to this target's id, so a failure from this overlay closes only this
        // frame.
        val overlay = ComposeOverlay(
            window = window,
            eveWindowId = eveWindowId,
            environment = environment,
            width = bounds.width,
            height = bounds.height,
            onMouseExit = {},
            onFailure = { onFailure(target.id, it) },
            content = {
                // The intel submitted for the overlay from the chat logs that this window's character listens to.
                val items by chatLogStore.overlayEntries.collectAsState()
                val lines = items.filter { it.entry.metadata.listener.name == target.characterName }
                    .map { "${it.entry.metadata.channelName}: ${it.entry.chatMessage.message}" }
                OverlayIntelContent(target.characterName, lines)
            },
        )
        window.contentPane.add(overlay)
        // Registered before showing and setup, because onFailure looks the id up in open and would
        // ignore a failure for an id it cannot find.
        open[target.id] = OpenOverlay(target, bounds, window, callback)
        window.isVisible = true
        // A failed native setup is recorded as RetryLater and the frame is closed at once; start
        // is never called for that overlay.
        if (!environment.setup(window, eveWindowId, callback)) return onFailure(target.id, OverlayFailure.NativeFailure)
        callback?.apply(window)
        overlay.start()
    }

    /**
     * Only what changed is pushed to the frame. New bounds re-run configure with the new profile,
     * a new level goes to setWindowLevel, and a change in focus toggles interactivity. The stored
     * target and bounds are updated last, so each check compares against the previous values.
     */
    private fun refresh(overlay: OpenOverlay, target: OverlayTarget, bounds: ScreenRectangle) {
        if (overlay.bounds != bounds) {
            overlay.window.bounds = Rectangle(bounds.x, bounds.y, bounds.width, bounds.height)
            environment.configure(overlay.window, target.profile)
        }
        if (overlay.target.macWindowLevel != target.macWindowLevel) environment.setWindowLevel(overlay.callback, target.macWindowLevel)
        if (overlay.target.isActive != target.isActive) overlay.callback?.setInteractive(overlay.window, target.isActive)
        keepAbove(overlay.window, target)
        overlay.target = target
        overlay.bounds = bounds
    }

    /**
     * On Linux, where nothing else keeps it there, the overlay stays above other windows while its
     * game window is the focused one, as the macOS level rule does.
     */
    private fun keepAbove(window: JFrame, target: OverlayTarget) {
        // The flag is written only when it differs. A focused game window gives always-on-top
        // true, and an unfocused one gives false.
        if (platform == Platform.Linux && window.isAlwaysOnTop != target.isActive) window.isAlwaysOnTop = target.isActive
    }

    /** Stores the failure for the window's geometry at the time of failure, which may have changed since it opened. */
    private fun onFailure(id: StableHashing, failure: OverlayFailure) {
        // A failure for an id that is already closed is ignored.
        val target = open[id]?.target ?: return
        overlayStateStore.addTarget(
            target.id.value,
            when (failure) {
                OverlayFailure.FrameTooLarge -> OverlayWindowState.TooLarge(target.geometryKey)
                // The retry time is an absolute nanoTime: a failure at nanoTime t becomes
                // retryable at t + 10,000,000,000.
                OverlayFailure.NativeFailure -> OverlayWindowState.RetryLater(target.geometryKey, System.nanoTime() + RETRY_DELAY.inWholeNanoseconds)
            },
        )
        close(id)
    }

    private fun close(id: StableHashing) {
        // Closing an id that is not in open does nothing, so a second close has no effect.
        val overlay = open.remove(id) ?: return
        // The native callback is detached before the frame is disposed.
        overlay.callback?.onDetach()
        overlay.window.dispose()
    }

    private companion object {
        /**
         * How long an overlay whose native setup failed waits before it may be tried again.
         */
        val RETRY_DELAY = 10.seconds
    }
}
