/*
 * Opens a fixed-size dialog window centred over a parent window, with the theme's active window
 * background and large padding. It also makes the given character profile, which may be null, the
 * CharacterProfileLocal value for everything inside.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogWindow
import androidx.compose.ui.window.WindowScope
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberDialogState
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.profiles.CharacterProfile
import dev.melbevia.rift.profiles.CharacterProfileLocal
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * A dialog window over the window of [scope], as large as [windowState] says (an unspecified side
 * follows the content). Its content acts for [characterProfile].
 */
@Composable
fun WindowDialog(
    scope: WindowScope,
    title: String,
    icon: DrawableResource,
    windowState: WindowState,
    onCloseRequest: () -> Unit,
    characterProfile: CharacterProfile? = null,
    content: @Composable () -> Unit,
) {
    // rememberDialogState keeps the state it first built, so windowState.size only counts on the
    // first composition. resizable = false stops the user from changing the size.
    DialogWindow(
        onCloseRequest = onCloseRequest,
        state = rememberDialogState(size = windowState.size),
        title = title,
        icon = painterResource(icon),
        resizable = false,
    ) {
        // Keyed on Unit, this runs once when the dialog enters composition and centres it over the
        // parent window's AWT frame.
        LaunchedEffect(Unit) { window.setLocationRelativeTo(scope.window) }
        Box(Modifier.background(ThemeAccessor.colors.windowBackgroundActive).padding(Spacing.large)) {
            CompositionLocalProvider(CharacterProfileLocal provides characterProfile) { content() }
        }
    }
}
