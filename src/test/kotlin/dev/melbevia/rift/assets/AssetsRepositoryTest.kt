/*
 * Tests the assets repository and its view model against a local ESI stub that serves two pages of
 * assets, plus types, groups and names. Each test instance builds its own Koin application with a
 * settings store holding three filters. It then starts the repository in a background scope and
 * registers two characters, only one of them with the assets scope. Tests wait on the repository's
 * asset flow for a result that matches a predicate, then compare rendered tree lines, filter state
 * or the count of asset requests. stop tears everything down afterwards.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetFilterComparison.GroupValue
import dev.melbevia.rift.assets.AssetFilterComparison.NumberValue
import dev.melbevia.rift.assets.AssetFilterComparison.TextValue
import dev.melbevia.rift.assets.AssetsRepository.AssetNode
import dev.melbevia.rift.assets.AssetsRepository.AssetsResult
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class AssetsRepositoryTest {
    private val station = "Jita IV - Moon 4 - Caldari Navy Assembly Plant"
    /**
     * Page size 2 splits the first character's four items into two requests. Item 2 has
     * location_type item and item 1 as its location, so it nests under the Rifter.
     */
    private val esi = EsiServer(
        Json.parseToJsonElement(
            """{
            "assetsPageSize": 2,
            "assets": {
              "2112000001": [
                {"item_id": 1, "type_id": 587, "location_id": 60003760, "location_flag": "Hangar", "location_type": "station", "quantity": 1, "is_singleton": true},
                {"item_id": 2, "type_id": 34, "location_id": 1, "location_flag": "Cargo", "location_type": "item", "quantity": 5000, "is_singleton": false},
                {"item_id": 3, "type_id": 35, "location_id": 60003760, "location_flag": "Hangar", "location_type": "station", "quantity": 5, "is_singleton": false},
                {"item_id": 4, "type_id": 34, "location_id": 30000142, "location_flag": "AutoFit", "location_type": "solar_system", "quantity": 3, "is_singleton": false}
              ],
              "2112000002": [{"item_id": 10, "type_id": 34, "location_id": 60003760, "location_flag": "Hangar", "location_type": "station", "quantity": 999, "is_singleton": false}]
            },
            "types": [
              {"type_id": 34, "name": "Tritanium", "group_id": 18},
              {"type_id": 35, "name": "Pyerite", "group_id": 18},
              {"type_id": 587, "name": "Rifter", "group_id": 25, "dogma_attributes": [{"attribute_id": 422, "value": 1}]}
            ],
            "groups": [{"group_id": 18, "name": "Mineral", "category_id": 4}, {"group_id": 25, "name": "Frigate", "category_id": 6}],
            "names": [{"id": 60003760, "name": "$station", "category": "station"}, {"id": 30000142, "name": "Jita", "category": "solar_system"}]
            }""",
        ).jsonObject,
    )
    /**
     * A fresh temporary directory for each test instance, so filter edits made in one test never
     * reach another.
     */
    private val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json")).apply {
        update {
            it.copy(
                esiBaseUrl = esi.url,
                assetFilters = listOf(
                    AssetFilterDefinition("many", NumberValue(NumberOperator.Greater, 100), AssetProperty.Quantity),
                    AssetFilterDefinition("trit", TextValue(TextOperator.Contains, "trit"), AssetProperty.Name),
                    AssetFilterDefinition("frigates", GroupValue(InclusionOperator.Is, 6, null)),
                ),
            )
        }
    }
    /**
     * The extra module registers this test's settings store for the components resolved from app.
     */
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    private val repository = app.koin.get<AssetsRepository>()
    /**
     * The repository's start runs on Default for the life of the test, and stop ends it by
     * cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default).apply { launch { repository.start() } }
    private val viewModel: AssetsViewModel

    init {
        // Only 2112000001 has the assets scope, so the other character's item 10 is never loaded.
        app.koin.get<CharacterInfoHolder>().update(
            listOf(
                CharacterEntry(2112000001, null, setOf("esi-assets.read_assets.v1")),
                CharacterEntry(2112000002, null, setOf("esi-wallet.read_character_wallet.v1")),
            ),
        )
        viewModel = app.koin.get<AssetsViewModel>()
    }

    @AfterTest
    fun stop() {
        viewModel.clear()
        scope.cancel()
        app.close()
        esi.close()
    }

    /**
     * Waits up to 10 seconds for a successful result that matches predicate. Null and failed
     * emissions are skipped, and a timeout fails the test.
     */
    private suspend fun result(predicate: (AssetsResult) -> Boolean = { true }): AssetsResult = withTimeout(10_000) {
        repository.assets.first { it?.success?.let(predicate) == true }!!.success!!
    }

    /**
     * Flattens a node into its name followed by its children's lines, two more spaces for each
     * level deeper.
     */
    private fun AssetNode.lines(indent: String = ""): List<String> = listOf(indent + name) + children.flatMap { it.lines("$indent  ") }

    /**
     * Only GET requests under /characters/ are counted, so the other lookups are left out.
     */
    private fun assetRequests() = esi.requests.filter { it.startsWith("GET /characters/") }

    @Test
    fun `assets of the scoped character load as a tree by location`() = runBlocking {
        val loaded = result { it.categories.keys == setOf(2112000001) }
        // Jita comes before the station. The singleton Rifter has no count, stacks show xN, and
        // the cargo sits one level below its ship.
        assertEquals(
            listOf("Assets", "  Jita", "    Tritanium x3", "  $station", "    Rifter", "      Tritanium x5000", "    Pyerite x5"),
            loaded.tree.lines(),
        )
        // Two pages of two items each take two requests, both for the scoped character.
        assertEquals(listOf("/characters/2112000001/assets/?page=1", "/characters/2112000001/assets/?page=2"), assetRequests().map { it.split(" ")[1] })
    }

    @Test
    fun `selected filters narrow the tree, a filter removed from settings drops its selection`() = runBlocking {
        result { it.categories.isNotEmpty() }
        // many keeps quantities above 100, so only item 2 with 5000 passes. It is shown straight
        // under the station, without the Rifter it sits in.
        viewModel.onFilterClick("many")
        assertEquals(listOf("Assets", "  $station", "    Tritanium x5000"), result { it.assets.flatMap { it.second }.size == 1 }.tree.lines())
        // A second click on many deselects it before trit is selected.
        viewModel.onFilterClick("many")
        viewModel.onFilterClick("trit")
        // trit matches names containing "trit": both Tritanium stacks, of 3 and of 5000.
        assertEquals(
            listOf("Assets", "  Jita", "    Tritanium x3", "  $station", "    Tritanium x5000"),
            result { it.assets.flatMap { it.second }.size == 2 }.tree.lines(),
        )
        viewModel.onFilterClick("frigates")
        // Selected filters must all pass. No item is both Tritanium and a frigate, so only the
        // root remains.
        assertEquals(listOf("Assets"), result { it.assets.all { it.second.isEmpty() } }.tree.lines())
        viewModel.onFilterClick("trit")
        // Deselecting trit leaves frigates, which keeps the Rifter of group 25, category 6.
        assertEquals(listOf("Assets", "  $station", "    Rifter"), result { it.assets.flatMap { it.second }.map { it.typeId } == listOf(587) }.tree.lines())

        // frigates is removed from settings while it is still selected.
        settings.update { it.copy(assetFilters = it.assetFilters.filter { it.key != "frigates" }) }
        // Waits until the repository sees the two remaining filters. The selection is then empty,
        // not just missing frigates.
        withTimeout(10_000) { repository.stateFlow.first { it.filters.size == 2 } }
        assertEquals(emptySet(), repository.stateFlow.value.selectedKeys)
        // With no filter selected, all four loaded items come back.
        assertEquals(4, result { it.assets.flatMap { it.second }.size == 4 }.assets.flatMap { it.second }.size)
    }

    @Test
    fun `the reload flag resets and loads once again`() = runBlocking {
        // first.version is the baseline for counting reloads.
        val first = result { it.categories.isNotEmpty() }
        val requests = assetRequests().size
        // Setting the flag is the whole request, and the test then waits for a newer version.
        viewModel.reloadRequested.value = true
        val second = result { it.version > first.version }
        // The flag is back to false once the reload has produced its result.
        assertFalse(viewModel.reloadRequested.value)
        // One reload raises the version by exactly 1 and fetches both asset pages again.
        assertEquals(first.version + 1, second.version)
        assertEquals(requests + 2, assetRequests().size)
    }
}
