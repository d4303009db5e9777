/*
 * Tests the intel scanner's DataLoader against local EsiServer and ZkillboardServer instances
 * seeded with JSON fixtures, along with SettingsSync, the IntelScannerSummary composable and the
 * sorting comparators. load returns a flow of report lists: the tests either collect every list or
 * keep only the last one, and columnValue turns a single report into the value of one column.
 * summaryTexts renders the summary in an ImageComposeScene and reads its texts from the semantics
 * tree. It starts and stops a global Koin context on each call, separate from the test's own
 * koinApplication.
 */
package dev.melbevia.rift.loader

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.EntityImageLoader
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.intelscanner.IntelScannerSummary
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import dev.melbevia.rift.loader.DataLoader.ItemDetails
import dev.melbevia.rift.network.zkillboard.ZkillCharacterStats
import dev.melbevia.rift.settings.persistence.IntelColumn
import dev.melbevia.rift.settings.persistence.IntelScanner
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import stubs.ZkillboardServer
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class IntelScannerTest {
    /**
     * The fixtures give names and categories for ids, one full character record with a security
     * status, and affiliations for three characters; Delta Pilot appears only among the names.
     */
    private val esi = EsiServer(
        Json.parseToJsonElement(
            """{"names": [
                {"id": 90000001, "name": "Alpha Pilot", "category": "character"},
                {"id": 90000002, "name": "Beta Pilot", "category": "character"},
                {"id": 90000003, "name": "Gamma Pilot", "category": "character"},
                {"id": 98000001, "name": "Corp A", "category": "corporation"},
                {"id": 98000002, "name": "Corp B", "category": "corporation"},
                {"id": 90000007, "name": "Delta Pilot", "category": "character"},
                {"id": 587, "name": "Rifter", "category": "inventory_type"},
                {"id": 99000001, "name": "Alliance X", "category": "alliance"},
                {"id": 500001, "name": "Faction F", "category": "faction"}],
              "characters": [{"id": 90000003, "name": "Gamma Pilot", "corporation_id": 98000002, "security_status": -2.5}],
              "affiliations": [
                {"character_id": 90000001, "corporation_id": 98000001},
                {"character_id": 90000002, "corporation_id": 98000001, "alliance_id": 99000001},
                {"character_id": 90000003, "corporation_id": 98000002, "faction_id": 500001}]}""",
        ).jsonObject,
    )
    /**
     * Alpha attacks in the first two killmails, alone in the first; Beta attacks alongside Alpha
     * once and dies to Gamma and Delta in the third, which also carries Gamma's ship, Delta's
     * alliance, the space and the value.
     */
    private val zkill = ZkillboardServer(
        Json.parseToJsonElement(
            """{"killmails": [
                {"victim": 90000009, "attackers": [90000001]},
                {"victim": 90000008, "attackers": [90000001, 90000002]},
                {"victim": 90000002, "attackers": [90000003, 90000007], "ships": {"90000003": 587},
                 "alliances": {"90000007": 99000001}, "space": "lowsec", "value": 6000000000}]}""",
        ).jsonObject,
    )
    private val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json")).apply {
        // Image requests go to the ESI server's url under /images.
        update { it.copy(esiBaseUrl = esi.url, imageServerUrl = "${esi.url}/images", zkillboardUrl = zkill.url) }
    }
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    private val loader = app.koin.get<DataLoader>()

    @AfterTest
    fun stop() {
        app.close()
        esi.close()
        zkill.close()
    }

    @Test
    fun `three names give Clear, then affiliations, then killboard details, sorted by danger`() = runBlocking {
        // toList gathers every emission until the flow completes, bounded by the timeout.
        val lists = withTimeout(10_000) { loader.load(listOf("alpha pilot", "Nobody Known", "Beta Pilot")).toList() }
        // The first emission marks every name Clear, before any lookup has returned.
        assertTrue(lists.first().all { it.state == FetchState.Clear })
        // The Sighting fields are the character id, the corporation id and name, the alliance id
        // and name, and the faction id and name; here the alliance and faction are both null.
        val alpha = FetchState.Sighting(90000001, 98000001, "Corp A", null, null, null, null)
        // Some intermediate list already holds the affiliation but no killboard details yet.
        assertTrue(lists.any { list -> list.any { it.state == alpha && it.details == null } })
        val last = lists.last()
        // Danger: Alpha 100 (2 kills), Beta 50 (1 kill, 1 loss), the unknown name has no details.
        assertEquals(listOf("alpha pilot", "Beta Pilot", "Nobody Known"), last.map { it.name })
        assertEquals(alpha, last[0].state)
        assertEquals(FetchState.Sighting(90000002, 98000001, "Corp A", 99000001, "Alliance X", null, null), last[1].state)
        // The unmatched name ends as Hidden.
        assertEquals(FetchState.Hidden, last[2].state)
        assertEquals(listOf(2, 1, null), last.map { it.details?.stats?.shipsDestroyed })
        // The solo kill is the first killmail, where Alpha is the only attacker.
        assertEquals(1, last[0].details?.stats?.soloKills)
        // Alpha's two kills had 1 and 2 attackers: (1 + 2) / 2 = 1.5.
        assertEquals(1.5, last[0].details?.stats?.avgGangSize)

        // Only the final list is summarised, with the corporations summary switched on.
        val texts = summaryTexts(last, IntelSettings(IntelScanner(isShowingCorporationsSummary = true)))
        // Three characters are counted, including the unknown one; Corp A has Alpha and Beta,
        // giving 2, and Alliance X has Beta alone, giving 1.
        assertTrue(listOf("3 characters", "Corporations", "2", "Alliances", "1").all { it in texts }, "$texts")
        assertTrue("Factions" !in texts)
    }

    @Test
    fun `statistics and ESI give security, space, isk, tags, recent ships, groups and partners`() = runBlocking {
        // A minimum of one kill lets Delta, who shares a single killmail with Gamma, count as a
        // partner.
        app.koin.get<SettingsSync>().updateState(SettingsState(IntelScanner(affiliatesMinimumKills = 1)))
        val report = withTimeout(10_000) { loader.load(listOf("Gamma Pilot")).last() }.single()
        // The stand-in counts no activity tags, so the statistics get some here.
        val tags = ZkillCharacterStats.ActivityTags(blops = 2, logi = 0)
        // Only the stats' activity tags are replaced; every other field comes from the loader.
        val tagged = report.copy(details = report.details?.let { ItemDetails(it.stats.copy(activityTags = tags)) })
        val columns = listOf(IntelColumn.Security, IntelColumn.Space, IntelColumn.Isk, IntelColumn.Tags, IntelColumn.RecentShips, IntelColumn.Groups, IntelColumn.Partners)
        // Traced from the fixtures: -2.5 from the character record, lowsec and a value of
        // 6000000000 shown as 5b+ from the killmail, Rifter from ship 587, Alliance X from Delta's
        // alliance on that killmail, and Delta Pilot as the partner; logi 0 does not appear among
        // the tags.
        assertEquals(listOf(-2.5, "lowsec", "5b+", "blops 2", "Rifter", "Alliance X", "Delta Pilot"), columns.map { loader.columnValue(tagged, it) })
    }

    @Test
    fun `changed scanner settings reach the loader, ignored and own characters finish unseen`() = runBlocking {
        val sync = app.koin.get<SettingsSync>()
        // sync.start runs in the runBlocking scope until the job is cancelled at the end.
        val job = launch { sync.start() }
        val names = listOf("Alpha Pilot", "Beta Pilot", "Gamma Pilot")
        // Registers Alpha as one of the user's own characters.
        app.koin.get<CharacterInfoHolder>().update(listOf(CharacterInfoHolder.CharacterEntry(90000001, null)))
        // The ignored name is lower case yet still removes Beta Pilot.
        settings.update { it.copy(intelScanner = IntelScanner(ignoredCharacters = listOf("beta pilot"))) }
        // The load waits for the snapshot to carry the change; otherwise it could run with the old
        // settings.
        withTimeout(5_000) { sync.snapshot.first { it.intelScanner.ignoredCharacters.isNotEmpty() } }
        // Alpha drops out as an own character and Beta as an ignored one.
        assertEquals(listOf("Gamma Pilot"), withTimeout(10_000) { loader.load(names).last() }.map { it.name })

        // The new IntelScanner leaves ignoredCharacters at its default, so Beta comes back, while
        // ignoring faction 500001 removes Gamma.
        sync.send(ScannerChanged(IntelScanner(isIgnoringOwnCharacters = false, ignoredFactionIds = listOf(500001))))
        withTimeout(5_000) { sync.snapshot.first { !it.intelScanner.isIgnoringOwnCharacters } }
        // A change sent through SettingsSync is also written to the SettingsStore.
        assertEquals(false, settings.flow.value.intelScanner.isIgnoringOwnCharacters)
        assertEquals(listOf("Alpha Pilot", "Beta Pilot"), withTimeout(10_000) { loader.load(names).last() }.map { it.name })
        job.cancel()
    }

    @Test
    fun `summary counts characters and loading sources, groups limited as the settings say`() {
        // Only the corporation, alliance and faction vary; every sighting uses character id 1.
        fun sighting(corporation: Int, alliance: Int? = null, faction: Int? = null) =
            FetchState.Sighting(1, corporation, "Corp $corporation", alliance, alliance?.let { "A" }, faction, faction?.let { "F" })
        val reports = listOf(
            IntelReport("a", FetchState.Clear),
            IntelReport("b", FetchState.Hidden),
            IntelReport("c", FetchState.Inactive),
            IntelReport("d", sighting(98000001, faction = 500001)),
            IntelReport("e", sighting(98000001, alliance = 99000001)),
            IntelReport("f", sighting(98000002)),
            IntelReport("g", sighting(98000002)),
            IntelReport("h", sighting(98000003)),
        )
        // Allows at most two corporations in the summary and hides alliances.
        val settings = IntelSettings(IntelScanner(isShowingCorporationsSummary = true, maxCorporationsInSummary = 2, isShowingAlliancesSummary = false))
        val texts = summaryTexts(reports, settings)
        // ESI waits for the Clear report; zKillboard for it and for the faction member.
        assertEquals(listOf("8 characters", "1 loading…", "2 loading…", "Factions", "1", "Corporations", "2", "2"), texts)
        // With sources hidden and no sightings among the first three reports, nothing is rendered,
        // not even the character count.
        assertEquals(emptyList(), summaryTexts(reports.take(3), settings.copy(showSources = false)))
    }

    @Test
    fun `comparators order columns, sort keys, counts, kinds and pairs`() {
        val columns = listOf(IntelColumn.Danger, IntelColumn.Character)
        // Columns named in the list keep its order, and Age, which is absent from it, sorts first.
        assertEquals(
            listOf(IntelColumn.Age, IntelColumn.Danger, IntelColumn.Character),
            listOf(IntelColumn.Character, IntelColumn.Age, IntelColumn.Danger).sortedWith(ColumnOrderComparator(columns)),
        )
        val entries = listOf(3, null, 1).map { SortEntry.Item(IntelReport("$it", FetchState.Clear), it) }
        // A null key sorts first in ascending order and last in descending order.
        assertEquals(listOf(null, 1, 3), entries.sortedWith(SortEntryComparatorAsc()).map { it.sortKey })
        assertEquals(listOf(3, 1, null), entries.sortedWith(SortEntryComparatorDesc()).map { it.sortKey })
        val counts = listOf(5, 2).map { object : ItemDetails.Count { override fun count() = it } }
        // Counts sort ascending: 2 before 5.
        assertEquals(listOf(2, 5), counts.sortedWith(IntKeyComparator()).map { it.count() })
        val kinds = listOf(IntelColumn.Ganker, IntelColumn.Age).map { object : ItemDetails.Kinded { override fun kind() = it } }
        // Kinds sort by enum ordinal, here Age before Ganker.
        assertEquals(listOf(IntelColumn.Age, IntelColumn.Ganker), kinds.sortedWith(KindOrdinalComparator()).map { it.kind() })
        // Lists are ordered by the first values of their pairs, comparing a Double with an Int:
        // 2.7 comes before 3.
        assertEquals(listOf(listOf(2.7 to "y"), listOf(3 to "x")), listOf(listOf(3 to "x"), listOf(2.7 to "y")).sortedWith(MinPairComparator()))
    }

    private fun summaryTexts(reports: List<IntelReport>, intelSettings: IntelSettings): List<String> {
        // stopKoin in finally lets the next call start the global context again, since startKoin
        // fails while one is running.
        startKoin { modules(module { single { settings }; single { EntityImageLoader(get()) } }) }
        val scene = ImageComposeScene(800, 300, Density(1f)) { RiftTheme { IntelScannerSummary(reports, intelSettings) } }
        try {
            scene.render(0)
            // The second render is one second later in nanoseconds, so time-driven content has
            // moved on before the texts are read.
            scene.render(1_000_000_000)
            fun texts(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
            // The unmerged tree keeps texts that merging would combine into a parent as separate
            // entries.
            return scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        } finally {
            scene.close()
            stopKoin()
        }
    }
}
