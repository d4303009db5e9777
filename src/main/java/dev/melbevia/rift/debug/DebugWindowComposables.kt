/*
 * Supplies a debug window's composable content: a single 32dp square badge labelled "IP", colored
 * and typed from the shared theme.
 */
package dev.melbevia.rift.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.ThemeAccessor

object DebugWindowComposables {

    /**
     * Held as a lambda value, so it can be passed wherever composable content is expected.
     */
    val content = @Composable {
        IpLabel()
    }

    @Composable
    private fun IpLabel() {
        // The border modifier comes before the background, so the border is drawn over the fill.
        Box(
            modifier = Modifier
                .border(1.dp, ThemeAccessor.colors.border)
                .background(ThemeAccessor.colors.background)
                .size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "IP",
                style = ThemeAccessor.typography.bodyPrimary,
            )
        }
    }
}
