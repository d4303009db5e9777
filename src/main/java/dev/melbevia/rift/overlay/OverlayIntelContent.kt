/*
 * Draws a themed box holding the character's name and its intel lines, with a placeholder line
 * when there are none.
 */
package dev.melbevia.rift.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor

/**
 * The overlay's content over a game window: the intel lines for the window's character.
 */
@Composable
fun OverlayIntelContent(characterName: String, lines: List<String>) {
    RiftTheme {
        // The outer padding lies outside the background and the inner padding inside it, so the
        // box is inset from the window edge and its text is inset from the box edge.
        Column(
            modifier = Modifier.padding(Spacing.large).background(ThemeAccessor.colors.windowBackground).padding(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            Text(characterName, style = ThemeAccessor.typography.bodyHighlighted)
            if (lines.isEmpty()) Text("No intel", style = ThemeAccessor.typography.bodySecondary)
            // Lines are shown in the given order, one Text each, with no limit on their number.
            lines.forEach { Text(it, style = ThemeAccessor.typography.bodyPrimary) }
        }
    }
}
