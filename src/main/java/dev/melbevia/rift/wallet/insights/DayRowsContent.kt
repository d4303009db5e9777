/*
 * Emits one DayRow per calendar day of a month's visible range, latest day first, passing each day
 * its entries or an empty list.
 */
package dev.melbevia.rift.wallet.insights

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import dev.melbevia.rift.data.InsightsData
import java.time.LocalDate

@Composable
internal fun FlowRowScope.DayRowsContent(monthStart: LocalDate, maxDate: LocalDate, minDate: LocalDate?, day: InsightsData.DayData) {
    // The range ends at the month's last day or maxDate, whichever is earlier. In a 31-day month
    // with maxDate on the 10th, rows run down from the 10th.
    val lastDay = monthStart.withDayOfMonth(monthStart.lengthOfMonth()).coerceAtMost(maxDate)
    // A null minDate makes the range start at maxDate or later.
    val firstDay = monthStart.coerceAtLeast(minDate ?: maxDate)
    // Dates outside the range are dropped, and a repeated date keeps its last pair.
    val entries = day.entries.filter { it.first in firstDay..lastDay }.toMap()
    // Walks backwards from the last shown day, always showing at least one row
    var date = lastDay
    do {
        val items = entries[date] ?: emptyList()
        DayRow(date, items)
        date = date.minusDays(1)
    } while (date >= firstDay)
}
