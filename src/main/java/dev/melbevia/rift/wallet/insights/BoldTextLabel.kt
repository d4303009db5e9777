/*
 * Shows a day's count, formatted by Plurals.format, as bold primary body text in the color the
 * caller passes in.
 */
package dev.melbevia.rift.wallet.insights

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.utils.Plurals
import dev.melbevia.rift.data.InsightsData

@Composable
internal fun BoldTextLabel(day: InsightsData.DayData, color: Color) {
    // Only the color and weight are overridden, so every other style value still comes from the
    // theme's bodyPrimary.
    Text(
        text = Plurals.format(day.count),
        style = ThemeAccessor.typography.bodyPrimary.copy(color = color, fontWeight = FontWeight.Bold),
    )
}
