/*
 * Provides the resolved colors, the typography built from them, a default text style and the text
 * selection colors to everything composed inside content.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun RiftTheme(
    content: @Composable () -> Unit,
) {
    // Because this value is fixed at false, resolveColors here always returns the default colors.
    val isReduceTransparencyEnabled = false
    val colors = resolveColors(isReduceTransparencyEnabled)
    // Typography takes the colors as input, so it has to be built after resolveColors.
    val typography = riftTypography(colors)
    // Material text that gets no explicit style picks up bodyPrimary through LocalTextStyle, and
    // selection handles and highlights take their colors from the theme.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalTextStyle provides typography.bodyPrimary,
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.textSelectionHandle,
            backgroundColor = colors.textSelectionBackground,
        ),
        content = content,
    )
}
