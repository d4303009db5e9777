/*
 * Gives short access to the current theme colors and typography, and can be read only from
 * composable code.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ThemeAccessor {

    /**
     * Outside any RiftTheme this yields the default set, in which every color is
     * Color.Unspecified.
     */
    val colors: RiftColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    /**
     * ReadOnlyComposable fits here because the getter only reads a composition local and writes
     * nothing to the composition.
     */
    val typography: RiftTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
