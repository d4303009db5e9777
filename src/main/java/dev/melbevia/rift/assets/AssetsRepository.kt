/*
 * Merges the scoped characters, the settings' filters and the latest fetch into one state flow.
 * Each change of that state becomes a filtered result and a tree of items by location. start
 * launches one collector per source, each writing into stateFlow, plus a builder that recomputes
 * the result with collectLatest. reload asks the loader for the characters currently in the state.
 * buildTree reads the unfiltered assets from the stored response, so it depends on the latest
 * fetch having reached the state.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetsApi.AssetsResponse
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.CharactersIdAsset
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.Instant

/**
 * The assets of the characters granted the assets scope, filtered by the selected filters of the
 * settings and built into a tree by location.
 */
class AssetsRepository(
    private val characterInfoHolder: CharacterInfoHolder,
    private val settings: SettingsStore,
    private val api: AssetsApi,
    private val names: UniverseNameResolver,
    val fetcher: AssetsLoader,
) {
    /** What the state holds so far. */
    enum class AssetCategory {
        None,
        Assets,
    }

    data class AssetsData(
        val response: NetworkResult<AssetsResponse>? = null,
    )

    /**
     * characters is written by the scope collector and selectedKeys by the view model's filter
     * clicks. Every writer copies the state, so the other fields are kept.
     */
    data class AssetsState(
        val characters: List<CharacterEntry> = emptyList(),
        val filters: List<AssetFilterDefinition> = emptyList(),
        val selectedKeys: Set<String> = emptySet(),
        val category: AssetCategory = AssetCategory.None,
        val assets: AssetsData = AssetsData(),
    )

    /**
     * A place, or an item with the items inside it.
     */
    data class AssetNode(
        val name: String,
        val children: List<AssetNode>,
    )

    data class AssetsResult(
        val categories: Map<Int, List<Long>>,
        val assets: List<Pair<Int, List<CharactersIdAsset>>>,
        val version: Int,
        val lastUpdate: Instant,
        val tree: AssetNode,
    )

    /**
     * The shared state that every collector writes and the builder reads. The view model also
     * updates it directly.
     */
    val stateFlow = MutableStateFlow(AssetsState())

    private val loaded = MutableStateFlow<NetworkResult<AssetsResult>?>(null)

    /** The filtered assets of the last fetch, null before one finished. */
    val assets: StateFlow<NetworkResult<AssetsResult>?> = loaded.asStateFlow()

    /**
     * Keeps the state in step with the characters, the settings' filters and the fetches, and
     * builds the result anew on each change of the state.
     */
    suspend fun start() = coroutineScope {
        /**
         * Collecting state flows never completes, so start suspends until its scope is cancelled,
         * and all four collectors stop together.
         */
        launch { characterInfoHolder.characters.collect(ScopedCharactersCollector(this@AssetsRepository)) }
        launch { SettingsFlow(settings.flow).collect(FilterCollector(this@AssetsRepository)) }
        launch { fetcher.results.collect(ResultCollector(this@AssetsRepository)) }
        launch {
            // collectLatest cancels a build still running when a newer mapped state arrives, so
            // only the newest state's result reaches loaded.
            MappingFlow(stateFlow).collectLatest { mapped ->
                val response = mapped.result.response ?: return@collectLatest
                val context = AssetsFilterContext(api.types)
                // The inner coroutineScope returns only after every child launched in it has
                // finished, so loaded is set once with the finished result.
                loaded.value = coroutineScope {
                    AssetsLoadLambda(response, this@AssetsRepository, null, mapped.filters, context, mapped.selectedKeys).runLoad(this)
                }
            }
        }
    }

    /** Changes of the characters whose assets are loaded. */
    fun updates(): Flow<List<CharacterEntry>> = stateFlow.map { it.characters }.distinctUntilChanged()

    suspend fun reload() {
        // Uses the ids in the state, which holds only characters with the assets scope. With none
        // there, the loader is asked for an empty list.
        fetcher.fetch(Originator.Assets, stateFlow.value.characters.map { it.id })
    }

    /**
     * Each character's item ids, at most [limit] of them when it is set.
     */
    fun mapCategories(categories: Map<Int, List<Long>>, limit: Int?): List<Pair<Int, List<Long>>> {
        // Example: {1: [10, 11, 12]} with limit 2 gives [(1, [10, 11])], and a null limit keeps
        // every id. The order follows the map's iteration.
        return categories.map { (characterId, itemIds) -> characterId to (limit?.let { itemIds.take(it) } ?: itemIds) }
    }

    fun mapAssets(itemIds: List<Long>, assets: Map<Long, CharactersIdAsset>): List<CharactersIdAsset> {
        // Ids missing from the map are dropped rather than failing, and the rest keep the order of
        // itemIds.
        return itemIds.mapNotNull { assets[it] }
    }

    /**
     * Keeps the items that match every filter.
     */
    fun applyFilters(
        list: List<Pair<Int, List<CharactersIdAsset>>>,
        context: AssetsFilterContext,
        filters: List<AssetFilterDefinition>,
    ): List<Pair<Int, List<CharactersIdAsset>>> {
        // With no filters, all is true, so every asset is kept. A character whose assets all fail
        // stays in the list with an empty one.
        return list.map { (category, assets) ->
            category to assets.filter { asset -> filters.all { context.matches(asset, it) } }
        }
    }

    /**
     * One node per location, holding the items there; an item inside another listed item shows
     * under it, and under the place of that item when it was filtered out.
     */
    fun buildTree(list: List<Pair<Int, List<CharactersIdAsset>>>): AssetNode {
        // Every character's kept assets go into one list, so the tree does not separate
        // characters.
        val assets = list.flatMap { it.second }
        // The items that survived filtering. Only these get nodes of their own.
        val itemIds = assets.map { it.itemId }.toSet()
        // The unfiltered assets of the stored response, used to climb through containers that
        // filtering removed. This is empty when there is no successful response.
        val allAssets = stateFlow.value.assets.response?.success?.assets.orEmpty()
        val byLocation = assets.groupBy { asset ->
            var locationId = asset.locationId
            // Climbs parent locations until it reaches a kept item or an id that is not an asset.
            // Example: an item in filtered-out container 7, which sits in location 500, climbs
            // from 7 to 500 and is grouped under 500.
            while (locationId !in itemIds) locationId = allAssets[locationId]?.locationId ?: break
            locationId
        }
        fun node(asset: CharactersIdAsset): AssetNode {
            // A type unknown to the API's type map is named by its id.
            val name = api.types[asset.typeId]?.name ?: "Type ${asset.typeId}"
            // A stack of 500 reads "name x500", while a singleton shows the bare name.
            val label = if (asset.isSingleton) name else "$name x${asset.quantity}"
            // Recurses into the items grouped under this item's id, so containers nest to any
            // depth.
            return AssetNode(label, byLocation[asset.itemId].orEmpty().map(::node))
        }
        // Only groups whose key is not a kept item become top-level places. Groups under a kept
        // item appear only as that item's children.
        val locations = byLocation.filterKeys { it !in itemIds }.map { (locationId, items) ->
            val name = locationId.takeIf { it <= Int.MAX_VALUE }?.let { names.getName(it.toInt()) }
            AssetNode(name ?: "Location $locationId", items.map(::node))
        }
        // Places are sorted by name, while items keep the order they had in the filtered list.
        return AssetNode("Assets", locations.sortedBy { it.name })
    }
}
