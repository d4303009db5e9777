/*
 * Tracks open windows as a map from window to payload in a state flow; show, close and perform
 * change it through atomic updates.
 */
package dev.melbevia.rift.actions

import androidx.compose.ui.window.WindowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Opens and closes the program's windows. Each open window keeps the payload it was opened with.
 */
class ActionHandler {

    enum class Window(val title: String) {
        Debug("Debug"),
        EveWindows("Game windows"),
        Log("Log"),
        MapMarkers("Map markers"),
        IntelScanner("Intel scanner"),
        Notifications("Notifications"),
        Assets("Assets"),
        CharacterSettings("Character settings"),
        Wallet("Wallet"),
        Opportunities("Opportunities"),
        Jukebox("Jukebox"),
        JukeboxCollapsed("Jukebox (collapsed)"),
        PostKillmail("Post killmail"),
    }

    /**
     * Where a character's overlay window stands.
     */
    data class CharacterProfile(val windowState: WindowState)

    /**
     * A window appears in the map at most once, so opening it again replaces its payload.
     */
    private val windows = MutableStateFlow<Map<Window, Any?>>(emptyMap())
    val openWindows: StateFlow<Map<Window, Any?>> = windows.asStateFlow()

    fun show(window: Window, payload: Any? = null) {
        windows.update { it + (window to payload) }
    }

    fun close(window: Window, payload: Any? = null) {
        // A null payload closes the window whatever payload it holds. A given payload closes it
        // only if it matches, so closing one killmail's window leaves another killmail's window
        // open.
        windows.update { open -> if (payload == null || open[window] == payload) open - window else open }
    }

    enum class Action {
        PostKillmail,
    }

    /**
     * Opens the window of [action] for [payload]; a null payload closes it.
     */
    fun perform(action: Action, payload: Any?) {
        val window = when (action) {
            Action.PostKillmail -> Window.PostKillmail
        }
        // A non-null payload opens the window or replaces its payload. Null closes it without a
        // payload, and so unconditionally.
        if (payload != null) show(window, payload) else close(window)
    }
}
