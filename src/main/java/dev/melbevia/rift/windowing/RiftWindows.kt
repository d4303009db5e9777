/*
 * Composes the program's top-level windows: a main window of buttons, one frame for each entry in
 * ActionHandler's open-window state, and the shared RiftWindow frame that all of them use. A
 * button calls ActionHandler.show, and OpenWindows composes whatever the openWindows flow then
 * holds, choosing the content by window kind. A close request goes back to ActionHandler.close.
 * Every frame takes its transparency and its focus-dependent background from
 * TransparentWindowController.
 */
package dev.melbevia.rift.windowing

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.rememberWindowState
import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.assets.AssetsContent
import dev.melbevia.rift.charactersettings.CharacterSettingsContent
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.TransparentWindowController
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.debug.DebugWindowComposables
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.intelscanner.IntelScannerWindow
import dev.melbevia.rift.jukebox.JukeboxCollapsedContent
import dev.melbevia.rift.jukebox.JukeboxContent
import dev.melbevia.rift.killmail.KillmailPostContent
import dev.melbevia.rift.killmail.KillmailRef
import dev.melbevia.rift.logwindow.LogWindowContent
import dev.melbevia.rift.map.MapMarkersContent
import dev.melbevia.rift.notifications.eve.EveNotificationsContent
import dev.melbevia.rift.opportunities.OpportunitiesContent
import dev.melbevia.rift.overlay.EveWindowsContent
import dev.melbevia.rift.wallet.WalletContent

/**
 * The main window: it lists the program's windows, and a click opens one.
 */
@Composable
fun MainWindow(onCloseRequest: () -> Unit) {
    val actions = koin.get<ActionHandler>()
    // Closing the main window runs the caller's onCloseRequest, not ActionHandler.close. This
    // window is sized 320 by 480 dp instead of the default.
    RiftWindow("Rift", onCloseRequest, DpSize(320.dp, 480.dp)) {
        // Scrolls vertically, so every window button stays reachable in a short window.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            Text("Windows", style = ThemeAccessor.typography.headerPrimary)
            // The post dialog opens for a killmail only, through ActionHandler.perform.
            ActionHandler.Window.entries.filter { it != ActionHandler.Window.PostKillmail }.forEach { window ->
                Button(text = window.title, type = ButtonType.Secondary, onClick = { actions.show(window) })
            }
        }
    }
}

/**
 * Every window that [ActionHandler] holds open.
 */
@Composable
fun OpenWindows() {
    val actions = koin.get<ActionHandler>()
    // Collected as state, so opening or closing a window recomposes this list.
    val open by actions.openWindows.collectAsState()
    // Each entry pairs a window kind with a payload, and only PostKillmail reads the payload.
    open.forEach { (window, payload) ->
        // Keyed by window, so each open window keeps its own frame and state when another closes.
        key(window) {
            // The frame uses the window's title and the default size of 480 by 360 dp.
            RiftWindow(window.title, onCloseRequest = { actions.close(window) }) {
                // Each window kind composes its own screen inside the shared frame.
                when (window) {
                    ActionHandler.Window.Debug -> DebugWindowComposables.content()
                    ActionHandler.Window.EveWindows -> EveWindowsContent()
                    ActionHandler.Window.Log -> LogWindowContent()
                    ActionHandler.Window.MapMarkers -> MapMarkersContent()
                    ActionHandler.Window.IntelScanner -> IntelScannerWindow()
                    ActionHandler.Window.Notifications -> EveNotificationsContent()
                    ActionHandler.Window.Assets -> AssetsContent()
                    ActionHandler.Window.CharacterSettings -> CharacterSettingsContent()
                    ActionHandler.Window.Wallet -> WalletContent()
                    ActionHandler.Window.Opportunities -> OpportunitiesContent()
                    ActionHandler.Window.Jukebox -> JukeboxContent()
                    ActionHandler.Window.JukeboxCollapsed -> JukeboxCollapsedContent()
                    // A payload that is not a KillmailRef leaves the window empty instead of
                    // failing.
                    ActionHandler.Window.PostKillmail -> (payload as? KillmailRef)?.let { KillmailPostContent(it) }
                }
            }
        }
    }
}

/**
 * A window of the program: its background follows the transparency settings.
 */
@Composable
fun RiftWindow(
    title: String,
    onCloseRequest: () -> Unit,
    size: DpSize = DpSize(480.dp, 360.dp),
    content: @Composable FrameWindowScope.() -> Unit,
) {
    val controller = koin.get<TransparentWindowController>()
    // When transparency is supported the window is also undecorated, so it has no system title bar
    // or border.
    Window(
        onCloseRequest = onCloseRequest,
        title = title,
        state = rememberWindowState(size = size),
        transparent = controller.isTransparencySupported,
        undecorated = controller.isTransparencySupported,
    ) {
        // Runs in the composition body, so it is repeated on every recomposition of this frame.
        controller.setTransparency(window, enabled = true)
        // Read from this window's own info, so each frame follows its own focus.
        val focused = LocalWindowInfo.current.isWindowFocused
        // A transition over the focus flag is passed, so the background can follow focus changes
        // over time. isTransparent is always true here.
        val background = controller.getWindowBackgroundColor(updateTransition(focused, "WindowFocus"), isTransparent = true)
        // The box fills the window so the background covers all of it, with the content drawn on
        // top.
        Box(Modifier.fillMaxSize().background(background)) {
            content()
        }
    }
}
