/*
 * Fetches each character's assets in turn, then fills in details for types not seen before and
 * resolves location names. Type details and group categories are cached in the instance, so later
 * loads request only new types and groups. Each successful load gets the next version number and
 * the current time.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CharactersIdAsset
import dev.melbevia.rift.network.requests.Originator
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.time.Instant

/**
 * Loads the characters' assets from ESI, with the details of their types and the names of their
 * locations.
 */
class AssetsApi(
    private val esi: EsiClient,
    private val names: UniverseNameResolver,
) {
    /**
     * The assets of one load: [categories] holds each character's item ids by character id,
     * [assets] the items by item id.
     */
    data class AssetsResponse(
        val categories: Map<Int, List<Long>>,
        val assets: Map<Long, CharactersIdAsset>,
        val version: Int,
        val lastUpdate: Instant,
    )

    /** Type details by type id, kept across loads. */
    @Volatile
    var types: Map<Int, TypeDetails> = emptyMap()
        private set
    private var groupCategories: Map<Int, Int> = emptyMap()
    /**
     * Counts successful loads only; a failed load returns before the increment.
     */
    private var version = 0

    suspend fun getAssets(originator: Originator, characterIds: List<Int>): NetworkResult<AssetsResponse> {
        val categories = mutableMapOf<Int, List<Long>>()
        val assets = mutableMapOf<Long, CharactersIdAsset>()
        // Characters are fetched one after another. The first failure is returned as is, and the
        // assets gathered so far are dropped.
        for (characterId in characterIds) {
            when (val result = esi.getCharactersIdAssets(originator, characterId)) {
                is NetworkResult.Success -> {
                    categories[characterId] = result.data.map { it.itemId }
                    result.data.associateByTo(assets) { it.itemId }
                }
                is NetworkResult.Failure -> return result
            }
        }
        loadTypes(originator, assets.values.map { it.typeId }.toSet())
        // Locations whose type is item are other assets, so names are resolved only for the other
        // locations.
        names.resolveIds(originator, assets.values.filter { it.locationType != "item" }.map { it.locationId })
        return NetworkResult.Success(AssetsResponse(categories, assets, ++version, Instant.now()))
    }

    /**
     * Types that fail to load stay unknown: their items show by type id and match no type filter.
     */
    private suspend fun loadTypes(originator: Originator, typeIds: Set<Int>) = coroutineScope {
        // Type and group requests run in parallel. A request whose result has no value is dropped
        // by filterNotNull, and because it stays out of the cache it is retried on the next load.
        val loaded = (typeIds - types.keys).map { id -> async { esi.getUniverseType(originator, id).success } }
            .awaitAll().filterNotNull()
        val newGroups = loaded.map { it.groupId }.toSet() - groupCategories.keys
        groupCategories += newGroups.map { id -> async { esi.getUniverseGroup(originator, id).success } }
            .awaitAll().filterNotNull().associate { it.groupId to it.categoryId }
        types += loaded.associate { type ->
            val attributes = type.dogmaAttributes.associate { it.id to it.value.toInt() }
            type.typeId to TypeDetails(
                name = type.name,
                groupId = type.groupId,
                categoryId = groupCategories[type.groupId],
                metaGroupId = attributes[META_GROUP_ATTRIBUTE],
                techLevel = attributes[TECH_LEVEL_ATTRIBUTE],
            )
        }
    }

    private companion object {
        const val TECH_LEVEL_ATTRIBUTE = 422
        const val META_GROUP_ATTRIBUTE = 1692
    }
}
