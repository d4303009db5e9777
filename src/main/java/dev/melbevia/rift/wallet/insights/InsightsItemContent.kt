/*
 * Renders one insights list entry for the day at a given index. The entry has a header row and
 * then one section per calendar month covered by that day's dates. The header row shows the title,
 * the formatted value, a completed-goals sentence and a View all button that hands the day to
 * onDayClick. Each month section has a heading and a wrapping row of day cells, bounded by today
 * and referenceDate.
 */
package dev.melbevia.rift.wallet.insights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.InfoText
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.utils.formatNumbers
import dev.melbevia.rift.utils.formatShorthands
import dev.melbevia.rift.data.InsightsData
import dev.melbevia.rift.wallet.toLocalDate
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class InsightsItemContent(
    private val dayList: List<InsightsData.DayData>,
    private val itemData: InsightsData.ItemData,
    private val onDayClick: (InsightsData.DayData) -> Unit,
    private val monthFormatter: DateTimeFormatter,
    private val referenceDate: LocalDate,
) {
    /**
     * This is an extension on LazyItemScope, so it can only be called inside a lazy list item,
     * which is what makes Modifier.animateItem available.
     */
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val day = dayList[index]
        Column(
            modifier = Modifier.animateItem(),
            verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.rowSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ListItemRow(item = day.title, color = itemData.color)
                val value = day.value
                val color = goalColor(value)
                // Values under 10 in magnitude, such as 4.5 or -3.0, pass true as the flag
                // regardless of showSign, while 250.0 passes showSign unchanged.
                val isSmallValue = abs(value) < 10.0
                val formattedValue = formatShorthands(value, isSmallValue || itemData.showSign)
                InfoText(
                    text = formattedValue,
                ) {
                    BoldTextLabel(day, color)
                }
                // This counts completedGoals against the number of entries in dates, for example 3
                // goals on 5 days.
                val goalsCompleted = formatNumbers(day.completedGoals)
                Text(
                    text = "$goalsCompleted daily goals completed on ${formatNumbers(day.dates.size)} days",
                    modifier = Modifier.weight(1f),
                    style = ThemeAccessor.typography.bodyPrimary,
                )
                // The click lambda captures this day, so onDayClick receives the entry at index.
                Button(
                    text = "View all",
                    type = ButtonType.Secondary,
                    onClick = { onDayClick(day) },
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            ) {
                // Today is read again on every composition and caps the day cells from above,
                // while referenceDate bounds them from below.
                val now = Instant.now()
                val today = toLocalDate(now)
                // Both ends are moved to the first of their month so the loop compares whole
                // months, and dates must be non-empty or first() throws.
                val firstMonth = day.dates.first().first.withDayOfMonth(1)
                val lastMonth = day.dates.last().first.withDayOfMonth(1)
                var month = firstMonth
                // Walks back month by month; the first month is always shown
                do {
                    Text(
                        text = monthFormatter.format(month),
                        style = ThemeAccessor.typography.headerPrimary,
                    )
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
                        verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
                    ) {
                        DayRowsContent(
                            monthStart = month,
                            maxDate = today,
                            minDate = referenceDate,
                            day = day,
                        )
                    }
                    // If dates run from March back to January, this renders March, February and
                    // January and stops at December. If the last month is later than the first,
                    // only the first month renders.
                    month = month.minusMonths(1)
                } while (month >= lastMonth)
            }
        }
    }
}
