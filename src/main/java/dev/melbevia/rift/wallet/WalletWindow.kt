/*
 * Renders the wallet window from the InsightsData state flow, which it collects so that every
 * state change recomposes it. Progress lines and any failure message come first. Without insights
 * the column stops at a loading or empty notice. Otherwise it shows the period's totals, the sums
 * by category and a lazy list of day groups drawn by InsightsItemContent. Clicking a day stores it
 * in local state, and that opens DayEntriesDialog until the dialog's close request clears it.
 */
package dev.melbevia.rift.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowScope
import androidx.compose.ui.window.rememberWindowState
import dev.melbevia.rift.compose.WindowDialog
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.data.InsightsData
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.generated.resources.Res
import dev.melbevia.rift.icons.windowWallet
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.utils.formatShorthands
import dev.melbevia.rift.wallet.insights.DayRow
import dev.melbevia.rift.wallet.insights.InsightsItemContent
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The US locale keeps month names in English whatever the system locale is.
 */
private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

/**
 * The wallet window: the journal load progress, then the insights of the period: income,
 * expenses and balance, the totals by category, and each character's days by month.
 */
@Composable
fun WindowScope.WalletContent() {
    val insightsData = koin.get<InsightsData>()
    val state by insightsData.state.collectAsState()
    // The row whose "View all" was pressed, shown in a dialog until the user closes it.
    var selectedDay by remember { mutableStateOf<InsightsData.DayData?>(null) }
    // Composed outside the column, so the dialog exists only while a day is selected. Closing it
    // sets the selection back to null.
    selectedDay?.let { day -> DayEntriesDialog(day, onCloseRequest = { selectedDay = null }) }
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        state.header?.states?.forEach { (characterId, progress) ->
            if (progress.fractionLoaded < 1f) {
                Text("Character $characterId: journal page ${progress.pagesLoaded}, ${(progress.fractionLoaded * 100).roundToInt()}% loaded", style = ThemeAccessor.typography.bodySecondary)
            }
        }
        (state.networkState as? NetworkResult.Failure)?.let {
            // The failure line does not end the column: any insights already in the state are
            // still shown below it.
            Text("The wallet journal could not be loaded: ${it.exception.message}", style = ThemeAccessor.typography.bodyPrimary.copy(color = ThemeAccessor.colors.error))
        }
        val insights = state.insights
        if (insights == null) {
            // Without insights, isLoading picks the notice, and the early return skips the totals
            // and the list.
            Text(if (state.isLoading) "Loading..." else "No wallet journal loaded", style = ThemeAccessor.typography.bodyPrimary)
            return@Column
        }
        // The period's duration in whole days. toDays truncates, so 36 hours shows as 1.
        Text("Last ${state.period.duration.toDays()} days", style = ThemeAccessor.typography.headerPrimary)
        Text(
            "Income ${formatShorthands(insights.totalIncome, false)}   Expenses ${formatShorthands(insights.totalExpenses, false)}   Balance ${formatShorthands(insights.balance, true)}",
            style = ThemeAccessor.typography.bodyHighlighted,
        )
        // One line per category, with the sum of its items' amounts.
        insights.groupedItems.forEach { (category, items) ->
            Text("${category.title}: ${formatShorthands(items.sumOf { it.amount }, true)}", style = ThemeAccessor.typography.bodyPrimary)
        }
        // Built once per recomposition and shared by every row of the lazy list.
        val content = InsightsItemContent(
            dayList = insights.groups,
            itemData = state,
            onDayClick = { selectedDay = it },
            monthFormatter = monthFormatter,
            referenceDate = toLocalDate(Instant.now().minus(state.period.duration)),
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(Spacing.large)) {
            // Rows are composed lazily, each index handed to content's renderItem. The count comes
            // from insights.groups, the same list passed as dayList.
            items(insights.groups.size) { index ->
                with(content) { renderItem(index) }
            }
        }
    }
}

/**
 * All journal entries of [day]'s row, day by day, newest first: each day's net, then each entry's
 * category and amount.
 */
@Composable
private fun WindowScope.DayEntriesDialog(day: InsightsData.DayData, onCloseRequest: () -> Unit) {
    // The dialog shares the parent window's scope and opens at 360 by 480 dp. Its close request is
    // the caller's, which clears the selection.
    WindowDialog(
        scope = this,
        title = "${day.title.name}: all entries",
        icon = Res.drawable.windowWallet,
        windowState = rememberWindowState(width = 360.dp, height = 480.dp),
        onCloseRequest = onCloseRequest,
    ) {
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
            // Each entry pairs a date with its items. It becomes a DayRow showing the net,
            // followed by one line per item with its category and amount.
            items(day.entries.size) { index ->
                val (date, items) = day.entries[index]
                Column(verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                    DayRow(date, items)
                    items.forEach { item ->
                        Text("${item.category.title} ${formatShorthands(item.amount, true)}", style = ThemeAccessor.typography.bodyPrimary)
                    }
                }
            }
        }
    }
}
