/*
 * Tests the wallet: WalletRepository loading the journal page by page, InsightsData totalling it,
 * and the wallet window showing the totals and a per-row entry dialog. It also covers the timers
 * that emit refresh events. A stub ESI serves the journals of three characters. A Koin application
 * built from appModule, with a temporary settings store pointed at the stub, provides the holder
 * and the repository. Each test sets the character list with holder.update before loading, and the
 * UI tests also start global Koin with the same application. stop() tears down Koin, the
 * application and the stub.
 */
package dev.melbevia.rift.data

import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.awt.ComposeDialog
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.WindowScope
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiException
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import dev.melbevia.rift.wallet.WalletContent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import java.awt.Frame
import java.nio.file.Files
import javax.swing.SwingUtilities
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class WalletTest {
    /**
     * Dates are counted back from today in UTC, so the period, month and day assertions hold
     * whatever day the tests run.
     */
    private fun day(daysAgo: Long) = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo)
    /**
     * The balance is 1000 plus the id, so entry 1 carries 1001.
     */
    private fun entry(id: Int, daysAgo: Long, type: String, amount: Int) =
        """{"id": $id, "date": "${day(daysAgo)}T12:00:00Z", "ref_type": "$type", "amount": $amount, "balance": ${1000 + id}, "description": "d"}"""

    // Five entries on three pages of two for Alice; Bob's second page fails; Carol is hidden.
    private val journal = listOf(
        entry(1, 1, "bounty_prizes", 300), entry(2, 1, "market_transaction", -100), entry(3, 3, "bounty_prizes", 200),
        entry(4, 35, "transaction_tax", -50), entry(5, 40, "player_donation", 1000),
    )
    /**
     * With pages of two, the five entries fill pages 1 to 3 with 2, 2 and 1 entries. Character 2
     * fails on page 2, and character 3 has one 5000 bounty two days back.
     */
    private val esi = EsiServer(
        Json.parseToJsonElement(
            """{"wallet": {
                "1": {"pageSize": 2, "journal": [${journal.joinToString()}]},
                "2": {"pageSize": 2, "failingPages": [2], "journal": [${journal.joinToString()}]},
                "3": {"journal": [${entry(9, 2, "bounty_prizes", 5000)}]}}}""",
        ) as JsonObject,
    )
    private val app = koinApplication {
        val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
        settings.update { it.copy(esiBaseUrl = esi.url) }
        modules(appModule, module { single { settings } })
    }
    private val holder = app.koin.get<CharacterInfoHolder>()
    private val repository = app.koin.get<WalletRepository>()

    /**
     * Every character built here has info and the wallet scope; the hidden flag is what the
     * insights' show-hidden setting acts on.
     */
    private fun character(id: Int, isHidden: Boolean = false) =
        CharacterInfoHolder.CharacterEntry(id, CharacterInfoHolder.Info("Pilot $id", 98000001), setOf(WALLET_SCOPE), isHidden)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @AfterTest
    fun stop() {
        stopKoin()
        app.close()
        esi.close()
    }

    @Test
    fun `the journal loads page by page with progress`() = runBlocking {
        // Character 4 has neither info nor the wallet scope, and no request for it appears.
        holder.update(listOf(character(1), CharacterInfoHolder.CharacterEntry(4, null)))
        // The start-up step's load gives the journal to the insights.
        repository.load()

        assertEquals((1..3).map { "GET /characters/1/wallet/journal/?page=$it " }, esi.requests)
        assertEquals(WalletRepository.WalletState(pagesLoaded = 3, fractionLoaded = 1f), repository.walletStates.value[1])
        val loaded = repository.responses.first().networkResult as NetworkResult.Success
        assertEquals((1L..5L).toList(), loaded.data.records.map { it.entry.id })
        // The balance 1001 is that of entry 1, the first record of the first page.
        assertEquals(listOf(WalletRepository.WalletBalance(1, 1001.0)), loaded.data.balances)
    }

    @Test
    fun `a failing page ends the load with its error`() = runBlocking {
        holder.update(listOf(character(2)))
        // After page 1 the repository already knows there are three pages, so the failure leaves 1
        // of 3 loaded, a fraction of one third.
        repository.refreshJournal()

        assertEquals((1..2).map { "GET /characters/2/wallet/journal/?page=$it " }, esi.requests)
        assertEquals(WalletRepository.WalletState(pagesLoaded = 1, fractionLoaded = 1 / 3f), repository.walletStates.value[2])
        // load() hands back the stored failure, which carries the stub's 500 status.
        val failure = repository.load() as NetworkResult.Failure
        assertEquals(500, (failure.exception as EsiException).code)
    }

    @Test
    fun `insights total the period by category, account and day`() = runBlocking {
        val insightsData = app.koin.get<InsightsData>()
        holder.update(listOf(character(1), character(3, isHidden = true)))
        repository.refreshJournal()
        // The six raw items are character 1's five plus hidden character 3's one; the totals below
        // still leave the hidden one out.
        val state = withTimeout(10.seconds) { insightsData.state.first { it.insights?.rawItems?.size == 6 && !it.isLoading } }
        val insights = state.insights!!

        // The oldest entry, 40 days back, makes 90 days the period; hidden Carol is left out.
        assertEquals(90, state.period.duration.toDays())
        // Income is 300 + 200 + 1000 = 1500, expenses 100 + 50 = 150, and the balance 1350.
        assertEquals(1500.0, insights.totalIncome)
        assertEquals(150.0, insights.totalExpenses)
        assertEquals(1350.0, insights.balance)
        assertEquals(
            mapOf(
                Category.Bounties to listOf(InsightsData.GroupedItem("bounty_prizes", 500.0, 2)),
                Category.Market to listOf(InsightsData.GroupedItem("market_transaction", -100.0, 1)),
                Category.Taxes to listOf(InsightsData.GroupedItem("transaction_tax", -50.0, 1)),
                Category.Transfers to listOf(InsightsData.GroupedItem("player_donation", 1000.0, 1)),
            ),
            insights.groupedItems,
        )
        val alice = insights.groups.single()
        assertEquals("Pilot 1", alice.title.name)
        // Daily sums: day 1 is 300 - 100 = 200, and the other days have one entry each.
        assertEquals(listOf(day(1) to 200.0, day(3) to 200.0, day(35) to -50.0, day(40) to 1000.0), alice.dates)
        assertEquals(3, alice.completedGoals)
        // TimestampComparator puts the newest first.
        val times = state.result!!.items.map { it.item.timestamp }
        assertEquals(times.sortedDescending(), times)
        // Only the two negative entries count as expenses.
        assertEquals(listOf(-100.0, -50.0), state.result!!.expenses.map { it.amount }.sorted())

        // The wallet window shows the totals, the categories and Alice's months and days.
        startKoin(app)
        val scope = object : WindowScope { override val window = Frame() }
        val scene = ImageComposeScene(900, 1600, Density(1f)) { RiftTheme { scope.WalletContent() } }
        scene.render()
        val texts = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.texts() }
        scene.close()
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)
        // 1500 shows as 1.5k, 1350 as +1.4k and 1000 as +1k.
        listOf("Income 1.5k   Expenses 150   Balance +1.4k", "Bounties: +500", "Pilot 1", month.format(day(1)), month.format(day(40)), "+1k")
            .forEach { assertTrue(it in texts, "$it in $texts") }

        // Shown hidden characters count too.
        app.koin.get<SettingsStore>().update { it.copy(walletInsights = it.walletInsights.copy(showHidden = true)) }
        // 6500 is the earlier 1500 plus character 3's 5000 bounty, once hidden characters are
        // shown.
        val shown = withTimeout(10.seconds) { insightsData.state.first { it.insights?.totalIncome == 6500.0 } }
        assertEquals(listOf("Pilot 1", "Pilot 3"), shown.insights!!.groups.map { it.title.name })
    }

    @OptIn(ComposeToolingApi::class)
    @Test
    fun `View all shows the entries of its row, newest first`() = runBlocking {
        val insightsData = app.koin.get<InsightsData>()
        holder.update(listOf(character(1)))
        repository.refreshJournal()
        // Five raw items means character 1's journal is fully in the insights before the window
        // opens.
        withTimeout(10.seconds) { insightsData.state.first { it.insights?.rawItems?.size == 5 && !it.isLoading } }
        startKoin(app)
        lateinit var window: ComposeWindow
        SwingUtilities.invokeAndWait {
            window = ComposeWindow()
            window.setContent { RiftTheme { WalletContent() } }
            window.setBounds(0, 0, 900, 900)
            window.isVisible = true
        }
        fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }
        fun Collection<SemanticsOwner>.nodes() = flatMap { it.unmergedRootSemanticsNode.withChildren() }
        try {
            val viewAll = withTimeout(10.seconds) {
                while (window.semanticsOwners.nodes().none { "View all" in it.texts() }) delay(100)
                // Among the clickable nodes whose subtree shows View all, the last one in
                // traversal order is taken.
                window.semanticsOwners.nodes().last { it.config.contains(SemanticsActions.OnClick) && "View all" in it.texts() }
            }
            // The click action runs on the Swing thread, where the window's UI lives.
            SwingUtilities.invokeAndWait { viewAll.config[SemanticsActions.OnClick].action!!() }
            // Newest first: the two entries of day 1, then days 3, 35 and 40; each row shows its
            // category and signed amount, with 1000 as +1k.
            val expected = listOf("Bounties +300", "Market -100", "Bounties +200", "Taxes and fees -50", "Transfers +1k")
            val shown = withTimeout(10.seconds) {
                var texts = emptyList<String>()
                while (texts != expected) {
                    delay(100)
                    // The dialog is found by title among the open windows. Its texts are filtered
                    // to the expected ones, and the loop ends only when they appear in this exact
                    // order.
                    val dialog = java.awt.Window.getWindows().filterIsInstance<ComposeDialog>().firstOrNull { it.title == "Pilot 1: all entries" && it.isShowing }
                    texts = dialog?.semanticsOwners?.flatMap { it.unmergedRootSemanticsNode.texts() }.orEmpty().filter { it in expected }
                }
                texts
            }
            assertEquals(expected, shown)
        } finally {
            SwingUtilities.invokeAndWait { window.dispose() }
        }
    }

    @Test
    fun `timers and character list changes emit refresh events`() = runTest {
        // Built on backgroundScope so its timers run on the test scheduler's virtual clock and
        // stop with the test.
        val timed = WalletRepository(app.koin.get(), app.koin.get(), backgroundScope, holder, app.koin.get())
        val events = mutableListOf<Long>()
        backgroundScope.launch { timed.refreshEvents.collect { events += testScheduler.currentTime } }
        backgroundScope.launch { DelayedPollLauncher(timed)(this) }
        runCurrent()

        // No wallet to load: the list's first value refreshes after the 10 s check, then every 15 minutes.
        advanceTimeBy(15.minutes + 1.seconds)
        // The first event, at 10 500 ms, is the 10 s check plus half a second. The 15-minute one,
        // at 900 000 ms, counts from the start, not from the first event.
        assertEquals(listOf(10_500L, 900_000L), events)

        // A character without a journal: refreshed half a second after the list changes, then each minute.
        holder.update(listOf(character(1)))
        advanceTimeBy(2.minutes)
        // The list changes at 901 000 ms and refreshes at 901 500. The per-minute events at 960
        // 000 and 1 020 000 fall on whole minutes from the start, not from the change.
        assertEquals(listOf(10_500L, 900_000L, 901_500L, 960_000L, 1_020_000L), events)
    }
}
