/*
 * Turns a loader snapshot into an insights result. It lowers a shared earliest-timestamp holder,
 * refreshes the offered periods in the state flow and picks a default period when none is set. It
 * then sorts the prepared items and runs selection and summary in parallel within the given scope.
 */
package dev.melbevia.rift.data

import java.time.Duration
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class BalanceUpdateLambda(private val snapshot: InsightsLoader.Snapshot, private val insights: InsightsData, private val earliest: Ref.ObjectRef<Instant?>) {
    suspend fun runSuspend(scope: CoroutineScope): InsightsData.InsightsResult {
        val earliest = snapshot.items.minOfOrNull { it.timestamp }
        if (earliest != null) {
            // The holder only ever moves earlier, so it keeps the minimum timestamp across every
            // snapshot processed.
            if (this.earliest.element == null || earliest < this.earliest.element!!) {
                this.earliest.element = earliest
            }
        }
        // Throws if no timestamp was ever recorded, such as an empty snapshot with an unset
        // holder.
        insights.stateFlow.update { it.copy(durations = insights.periodsSince(this.earliest.element!!)) }
        // A zero duration means no period is chosen, so the last offered duration is used, or zero
        // if none.
        if (insights.stateFlow.value.period.duration == Duration.ZERO) {
            insights.stateFlow.update { it.copy(period = it.period.copy(duration = it.durations.lastOrNull() ?: Duration.ZERO)) }
        }
        val items = insights.filterItems(insights.prepareItems(snapshot.items))
        val itemsSorted = items.sortedWith(TimestampComparator())
        // Both jobs start before either is awaited, so selection and summary run concurrently on
        // the same newest-first list.
        val itemsDeferred = scope.async {
            insights.selectItems(itemsSorted)
        }
        val summary = scope.async {
            insights.summarize(itemsSorted)
        }
        return InsightsData.InsightsResult(
            items = itemsDeferred.await(),
            transactions = snapshot.groups,
            categories = snapshot.categories,
            income = summary.await(),
            expenses = snapshot.expenseItems,
            incomeItems = snapshot.incomeItems,
        )
    }
}
