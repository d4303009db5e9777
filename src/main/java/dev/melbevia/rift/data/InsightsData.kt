/*
 * Turns wallet journal loads into income, expense and balance insights, all published through one
 * state flow. Collectors started in init feed repository responses and settings into the state,
 * and each change of the oldest date or of hidden-character visibility is signalled on loaded.
 * reload reads the loaded items and keeps those from the oldest date on, then narrows them to the
 * chosen period and to visible characters. It then computes the totals and the many groupings
 * concurrently and writes them back into the state. The state flow and the earliest holder are
 * shared between these steps, and the loaded collector must subscribe before any emitter starts.
 */
package dev.melbevia.rift.data

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.settings.persistence.WalletInsightsSettings
import dev.melbevia.rift.wallet.toLocalDate
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import responses.ItemsResponse

/**
 * The wallet insights: income, expenses and balance of the characters' wallet journals over a
 * period, by account, category and day.
 */
class InsightsData(
    private val walletRepository: WalletRepository,
    private val settingsStore: SettingsStore,
    scope: CoroutineScope,
) {
    /**
     * Single source for the screen; every step writes into it through update or copy, never by
     * replacing the flow.
     */
    val state = MutableStateFlow(ItemData())
    /**
     * Returns the same mutable flow as state, not a read-only view, so holders of stateFlow can
     * also write it.
     */
    val stateFlow: MutableStateFlow<ItemData> get() = state

    /** Signalled each time a journal load or a setting the insights take in is new in the state. */
    val loaded = MutableSharedFlow<Unit>()

    /**
     * Reads the settings' current value once per access; changes reach the state only through the
     * collector started in init.
     */
    val settings: WalletInsightsSettings get() = settingsStore.flow.value.walletInsights

    /** The oldest timestamp of all the journals seen. */
    private val earliest = Ref.ObjectRef<Instant?>()

    /**
     * All five collectors run in the given scope and stop only when that scope is cancelled.
     */
    init {
        // Collecting before the others start, so that no load is signalled before anyone listens.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { loaded.collect { LoadingLambda(this@InsightsData).invokeAndResume(it) } }
        scope.launch { settingsStore.flow.collect(SettingsStateUpdater(this@InsightsData)) }
        // drop(1) skips the pair taken from the initial state, so only real changes signal a load.
        // For example, oldestDate going from null to an instant emits once, and setting the same
        // instant again emits nothing because of distinctUntilChanged.
        scope.launch { state.map { it.oldestDate to it.showHidden }.distinctUntilChanged().drop(1).collect { loaded.emit(Unit) } }
        scope.launch { HeaderFlow(walletRepository.responses).collect(HeaderStateUpdater(this@InsightsData)) }
        scope.launch { NetworkItemFlow(walletRepository.responses).collect(NetworkStateUpdater(this@InsightsData)) }
    }

    /**
     * Everything the insights screen reads. insights and result are written only by reload, and a
     * change to oldestDate or showHidden triggers a new load signal.
     */
    data class ItemData(
        val header: responses.HeaderResponse? = null,
        val networkState: NetworkResult<List<LoadItem>>? = null,
        val oldestDate: Instant? = null,
        val showHidden: Boolean = false,
        val isLoading: Boolean = false,
        val durations: List<Duration> = emptyList(),
        val period: Period = Period(),
        val showSign: Boolean = false,
        val color: Color = Color.Unspecified,
        val insights: Insights? = null,
        val result: InsightsResult? = null,
    )

    /** The span back from now that the insights cover; zero when none is chosen yet. */
    data class Period(val duration: Duration = Duration.ZERO)

    /** One account's items of the period: its net value, its days and each day's items, newest first. */
    data class DayData(
        val title: Account.ListItem,
        val value: Double,
        val count: Int,
        val completedGoals: Int,
        val dates: List<Pair<LocalDate, Double>>,
        val entries: List<Pair<LocalDate, List<LoadItem>>>,
    )

    /** One category's items of the period, by day, newest first. */
    data class ValueData(
        val category: Category,
        val count: Int,
        val entries: List<Pair<LocalDate, List<LoadItem>>>,
    )

    /** The total of one account's income or expenses of one category. */
    data class Entry(val account: Account, val category: Category, val amount: Double)

    /** The total and count of the items of one journal type. */
    data class GroupedItem(val key: String, val amount: Double, val count: Int)

    /**
     * An item paired with its local date, computed once here so later grouping by day need not
     * convert it again.
     */
    data class LoadedItem(val item: LoadItem, val date: LocalDate)

    /**
     * Totals and groupings of one reload. rawItems, summaryItemsSummary and groupedSummaryItems
     * cover every item from the oldest date on, while the other lists cover only items of the
     * period and of visible characters.
     */
    data class Insights(
        val rawItems: List<LoadItem>,
        val balance: Double,
        val totalExpenses: Double,
        val totalIncome: Double,
        val itemsSummary: List<GroupedItem>,
        val summaryItemsSummary: List<GroupedItem>,
        val groupedItems: Map<Category, List<GroupedItem>>,
        val groupedSummaryItems: Map<Category, List<GroupedItem>>,
        val incomeEntries: List<Entry>,
        val expenseEntries: List<Entry>,
        val filteredEntries: List<Category>,
        val items: List<LoadedItem>,
        val groups: List<DayData>,
        val entries: List<ValueData>,
    )

    /**
     * The outcome of the balance step, which reload stores next to Insights.
     */
    data class InsightsResult(
        val items: List<LoadedItem>,
        val transactions: Map<Account, List<LoadItem>>,
        val categories: Set<Category>,
        val income: Double,
        val expenses: List<LoadItem>,
        val incomeItems: List<LoadItem>,
    )

    /** The journal records as items, or the load's failure. */
    fun toNetworkState(result: NetworkResult<ItemsResponse>): NetworkResult<List<LoadItem>> = when (result) {
        is NetworkResult.Failure -> result
        is NetworkResult.Success -> NetworkResult.Success(
            result.data.records.mapNotNull { record ->
                val account = record.account as? Account.ListItem ?: return@mapNotNull null
                // Records whose account is not a list item or whose amount is missing are dropped,
                // so the list may be shorter than the response.
                val amount = record.entry.amount ?: return@mapNotNull null
                // The category is derived from the journal type, so two records of the same type
                // always share a category.
                LoadItem(account, record.entry.refType, Category.of(record.entry.refType), amount, record.entry.date)
            },
        )
    }

    /**
     * Computes the insights of the loaded items into the state.
     */
    suspend fun reload() = coroutineScope {
        // Without a loaded list in networkState the state is left untouched, so earlier insights
        // stay visible.
        val loadedItems = state.value.networkState?.success ?: return@coroutineScope
        val prepared = prepareItems(loadedItems)
        // Skips all work when nothing is left after the oldest-date cut and no earliest timestamp
        // has been recorded.
        if (prepared.isEmpty() && earliest.element == null) return@coroutineScope
        val snapshot = InsightsLoader.Snapshot(
            items = prepared,
            groups = prepared.groupBy { it.account },
            categories = prepared.map { it.category }.toSet(),
            incomeItems = prepared.filter { it.amount > 0 },
            expenseItems = prepared.filter { it.amount < 0 },
        )
        // earliest is passed as the mutable holder itself, not its value, so the balance step
        // works on the same reference that later reloads see.
        val result = BalanceUpdateLambda(snapshot, this@InsightsData, earliest).runSuspend(this)
        val items = filterItems(prepared)
        val entriesByAccount = items.groupBy<LoadItem, Account> { it.account }
        // Expenses are stored as a positive number and balance is income minus expenses. For
        // example, items +100, −30 and −20 give income 100, expenses 50 and balance 50.
        val totalIncome = Ref.DoubleRef().apply { element = summarize(items) }
        val totalExpenses = Ref.DoubleRef().apply { element = -items.filter { it.amount < 0 }.sumOf { it.amount } }
        val balance = Ref.DoubleRef().apply { element = totalIncome.element - totalExpenses.element }
        // prepared serves both as the raw items and as the summary items, while items carries the
        // period- and visibility-filtered list.
        val insights = computeInsights(prepared, balance, totalExpenses, totalIncome, this@InsightsData, entriesByAccount, entriesByAccount.keys, items, prepared)
        state.update { it.copy(insights = insights, result = result) }
    }

    /** The periods to choose from, up to the first that reaches back to [earliest]. */
    fun periodsSince(earliest: Instant): List<Duration> {
        // A negative span, with earliest in the future, makes index 0 cover it, so only the
        // one-day period is offered.
        val span = Duration.between(earliest, Instant.now())
        // The shortest period at least as long as the span is found here, which relies on PERIODS
        // being ascending. For example, earliest ten days ago gives 1, 7 and 30 days, and 400 days
        // ago matches none, so all five are returned.
        val covering = PERIODS.indexOfFirst { it >= span }
        return if (covering == -1) PERIODS else PERIODS.take(covering + 1)
    }

    /** The items from the oldest date of the settings on. */
    fun prepareItems(items: List<LoadItem>): List<LoadItem> {
        // With no oldest date set, every item passes.
        val oldestDate = state.value.oldestDate ?: return items
        return items.filter { it.timestamp >= oldestDate }
    }

    /** The items of the period, of hidden characters only when they are shown. */
    fun filterItems(items: List<LoadItem>): List<LoadItem> {
        // The period is counted back from now. With the default zero duration, only items stamped
        // at or after this instant pass.
        val start = Instant.now().minus(state.value.period.duration)
        // Character ids are converted to Long so they compare with account ids.
        val hidden = walletRepository.characterInfoHolder.characters.value.filter { it.isHidden }.map { it.id.toLong() }
        // showHidden overrides the hidden list entirely; otherwise any item whose account id is a
        // hidden character's is dropped.
        return items.filter { it.timestamp >= start && (state.value.showHidden || it.account.id !in hidden) }
    }

    fun selectItems(items: List<LoadItem>): List<LoadedItem> = loadItems(items)

    /** The income of [items]. */
    fun summarize(items: List<LoadItem>): Double = items.filter { it.amount > 0 }.sumOf { it.amount }

    fun loadItems(items: List<LoadItem>): List<LoadedItem> = items.map { LoadedItem(it, toLocalDate(it.timestamp)) }

    /** The items totalled by journal type, largest first. */
    fun summarizeItems(items: List<LoadItem>): List<GroupedItem> {
        // Each group starts at zero, and every item adds its amount and one to the count. Sorting
        // by absolute amount ranks large expenses beside large income, so −500 comes before +200.
        return ItemGrouping(items).fold({ key, _ -> GroupedItem(key, 0.0, 0) }) { _, group, item -> group.copy(amount = group.amount + item.amount, count = group.count + 1) }
            .values.sortedByDescending { kotlin.math.abs(it.amount) }
    }

    fun groupedItems(items: List<LoadItem>): Map<Category, List<GroupedItem>> {
        // Categories come out in their natural order, and each category's items are summarized
        // independently.
        return items.groupBy { it.category }.toSortedMap().mapValues { (_, categoryItems) -> summarizeItems(categoryItems) }
    }

    /** Each account's total income or expenses of each category. */
    fun entries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>, type: EntryType): List<Entry> {
        // Income keeps positive amounts and any other type keeps negative ones, so zero amounts
        // never appear, and expense totals stay negative. Accounts missing from the map contribute
        // nothing.
        return accounts.flatMap { account ->
            items[account].orEmpty()
                .filter { if (type == EntryType.Income) it.amount > 0 else it.amount < 0 }
                .groupBy { it.category }
                .map { (category, categoryItems) -> Entry(account, category, categoryItems.sumOf { it.amount }) }
        }
    }

    fun buildEntries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>): List<ValueData> {
        // All the accounts' items are merged before grouping, so a category's count spans every
        // account.
        return accounts.flatMap { items[it].orEmpty() }.groupBy { it.category }.toSortedMap()
            .map { (category, categoryItems) -> ValueData(category, categoryItems.size, byDay(categoryItems)) }
    }

    /** The categories of the accounts' items, only [category] when given. */
    fun buildFiltered(items: Map<Account, List<LoadItem>>, accounts: Set<Account>, category: Category?): List<Category> {
        // A category given but absent from the items yields an empty list.
        return accounts.flatMap { items[it].orEmpty() }.map { it.category }.filter { category == null || it == category }.distinct().sorted()
    }

    fun buildGroups(items: List<LoadItem>): List<DayData> {
        // Per account, value is the net sum of its items and completedGoals counts the days whose
        // net is positive. For example, days +50 and −10 count 1. The result is ordered by account
        // name.
        return items.groupBy { it.account }.map { (account, accountItems) ->
            val days = byDay(accountItems)
            val dates = days.map { (date, dayItems) -> date to dayItems.sumOf { it.amount } }
            DayData(
                title = account,
                value = accountItems.sumOf { it.amount },
                count = accountItems.size,
                completedGoals = dates.count { it.second > 0 },
                dates = dates,
                entries = days,
            )
        }.sortedBy { it.title.name }
    }

    /** The items by day, newest first. */
    private fun byDay(items: List<LoadItem>): List<Pair<LocalDate, List<LoadItem>>> {
        // Grouping uses each item's local date, so items stamped hours apart can share a day.
        return items.groupBy { toLocalDate(it.timestamp) }.toList().sortedByDescending { it.first }
    }

    suspend fun incomeEntries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>) = IncomeEntriesLambda(this, items, accounts).runSuspend()

    suspend fun expenseEntries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>) = ExpenseEntriesLambda(this, items, accounts).runSuspend()

    suspend fun buildFilteredEntries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>) = coroutineScope { BuildFilteredLambda(this@InsightsData, items, accounts).invokeTyped(this) }

    suspend fun items(items: List<LoadItem>) = ItemsLoaderLambda(this, items).runSuspend()

    suspend fun groups(items: List<LoadItem>) = coroutineScope { BuildGroupsLambda(this@InsightsData, items).invokeTyped(this) }

    suspend fun entries(items: Map<Account, List<LoadItem>>, accounts: Set<Account>) = coroutineScope { BuildEntriesLambda(this@InsightsData, items, accounts).invokeTyped(this) }

    suspend fun itemsSummary(items: List<LoadItem>) = ItemsSummaryLambda(this, items).runSuspend()

    private companion object {
        // These must stay ascending for periodsSince to find the shortest covering period.
        val PERIODS: List<Duration> = listOf(1L, 7L, 30L, 90L, 365L).map(Duration::ofDays)
    }

    private suspend fun CoroutineScope.computeInsights(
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
        // All ten tasks are started before any await, so they run concurrently in reload's scope.
        // A failure in one cancels the rest and makes reload throw before the state is updated.
        val incomeEntriesDeferred = async { insightsData.incomeEntries(entriesByAccount, accounts) }
        val expenseEntriesDeferred = async { insightsData.expenseEntries(entriesByAccount, accounts) }
        val filteredEntriesDeferred = async { insightsData.buildFilteredEntries(entriesByAccount, accounts) }
        val itemsDeferred = async { insightsData.items(items) }
        val groupsDeferred = async { insightsData.groups(items) }
        val entriesDeferred = async { insightsData.entries(entriesByAccount, accounts) }
        val itemsSummaryDeferred = async { insightsData.itemsSummary(items) }
        val summaryItemsSummaryDeferred = async { insightsData.itemsSummary(summaryItems) }
        val groupedItemsDeferred = async { insightsData.groupedItems(items) }
        val groupedSummaryItemsDeferred = async { insightsData.groupedItems(summaryItems) }
        // The three totals are read from their holders only now, after the tasks have been
        // started.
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
