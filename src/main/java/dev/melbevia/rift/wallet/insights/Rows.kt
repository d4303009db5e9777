/*
 * Small composables for the wallet insights rows: an entity name in an optional colour, a colour
 * chosen by sign, and a bordered day cell with its net amount, which ValueRow reuses unchanged.
 */
package dev.melbevia.rift.wallet.insights

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.data.LoadItem
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.utils.formatShorthands
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A short weekday and the day of the month, in English whatever the system locale is.
 */
private val dayFormatter = DateTimeFormatter.ofPattern("EEE d", Locale.US)

/**
 * The name of a listed entity, in [color] when one is given.
 */
@Composable
internal fun ListItemRow(item: Account.ListItem, color: Color) {
    val style = ThemeAccessor.typography.bodyHighlighted
    // Color.Unspecified falls back to the style's own colour through takeOrElse.
    Text(text = item.name, style = style.copy(color = color.takeOrElse { style.color }))
}

/**
 * The colour of a value: gains in the success colour, losses in the error colour.
 */
@Composable
internal fun goalColor(value: Double): Color = if (value >= 0) ThemeAccessor.colors.success else ThemeAccessor.colors.error

/**
 * One day: its date and the net of its items, blank when it has none.
 */
@Composable
internal fun DayRow(date: LocalDate, items: List<LoadItem>) {
    // The fixed 64 dp width gives every day cell the same size, whatever its amount.
    Column(
        modifier = Modifier.width(64.dp).border(1.dp, ThemeAccessor.colors.border).padding(Spacing.small),
    ) {
        Text(dayFormatter.format(date), style = ThemeAccessor.typography.detailSecondary)
        // An empty list shows only the date, not a zero.
        if (items.isNotEmpty()) {
            // The net is the sum of signed amounts: +500 and -200 give 300, shown in the success
            // colour. A net of exactly 0 also counts as a gain in goalColor.
            val value = items.sumOf { it.amount }
            Text(formatShorthands(value, true), style = ThemeAccessor.typography.detailPrimary.copy(color = goalColor(value)))
        }
    }
}

/**
 * One day of a category, drawn as [DayRow].
 */
@Composable
internal fun ValueRow(date: LocalDate, items: List<LoadItem>) = DayRow(date, items)
