package dev.melbevia.rift.data

import dev.melbevia.rift.account.Account
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InsightsData {
    /**
     * Runs ten computations concurrently as children of the receiver scope. If one throws,
     * awaiting its result rethrows that exception.
     */
    private suspend fun CoroutineScope.invokeWith(
        inputItems: List<LoadItem>,
        balanceRef: Ref.DoubleRef,
        totalExpensesRef: Ref.DoubleRef,
        totalIncomeRef: Ref.DoubleRef,
        insightsData: InsightsData,
        entriesByAccount: Map<Account, List<LoadItem>>,
        accounts: Set<Account>,
        items: List<LoadItem>,
        summaryItems: List<LoadItem>,
    ): Insights {
        // Every job starts before anything is awaited, so the total wait is set by the slowest job
        // rather than the sum of all of them.
        val incomeEntriesDeferred = async { insightsData.incomeEntries(entriesByAccount, accounts) }
        val expenseEntriesDeferred = async { insightsData.expenseEntries(entriesByAccount, accounts) }
        val filteredEntriesDeferred = async { insightsData.buildFilteredEntries(entriesByAccount, accounts) }
        val itemsDeferred = async { insightsData.items(items) }
        val groupsDeferred = async { insightsData.groups(items) }
        val entriesDeferred = async { insightsData.entries(entriesByAccount, accounts) }
        val itemsSummaryDeferred = async { insightsData.itemsSummary(items) }
        // The same summarising and grouping functions run separately over items and summaryItems.
        val summaryItemsSummaryDeferred = async { insightsData.itemsSummary(summaryItems) }
        val groupedItemsDeferred = async { insightsData.groupedItems(items) }
        val groupedSummaryItemsDeferred = async { insightsData.groupedItems(summaryItems) }
        // Arguments are evaluated in written order, so the three Ref values are read before any
        // result is awaited.
        return Insights(
            rawItems = inputItems,
            balance = balanceRef.element,
            totalExpenses = totalExpensesRef.element,
            totalIncome = totalIncomeRef.element,
            itemsSummary = itemsSummaryDeferred.await(),
            summaryItemsSummary = summaryItemsSummaryDeferred.await(),
            groupedItems = groupedItemsDeferred.await(),
            groupedSummaryItems = groupedSummaryItemsDeferred.await(),
            incomeEntries = incomeEntriesDeferred.await(),
            expenseEntries = expenseEntriesDeferred.await(),
            filteredEntries = filteredEntriesDeferred.await(),
            items = itemsDeferred.await(),
            groups = groupsDeferred.await(),
            entries = entriesDeferred.await(),
        )
    }
}
