/*
 * Turns one network response for assets into a filtered, tree-shaped result. On success it
 * refreshes the repository's fetcher, maps categories (capped by limit) to their assets, keeps
 * only the filters whose key is selected, filters the lists and builds a tree. On failure it
 * forwards the exception unchanged. The repository does every transformation step, so this class
 * only fixes their order.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetsApi.AssetsResponse
import dev.melbevia.rift.assets.AssetsRepository.AssetsResult
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.requests.Originator
import kotlinx.coroutines.CoroutineScope

class AssetsLoadLambda(
    private val response: NetworkResult<AssetsResponse>,
    private val repository: AssetsRepository,
    private val limit: Int?,
    private val filters: List<AssetFilterDefinition>,
    private val context: AssetsFilterContext,
    private val keys: Set<String>,
) {
    suspend fun runLoad(scope: CoroutineScope): NetworkResult<AssetsResult> {
        return when (response) {
            is NetworkResult.Success -> {
                // Shadows the constructor property, so from here on response means the decoded
                // payload, not the NetworkResult.
                val response = response.data
                repository.fetcher.refresh(originator = Originator.Assets)
                val list = repository.mapCategories(response.categories, limit).map { (category, itemIds) ->
                    category to repository.mapAssets(itemIds, response.assets)
                }
                // Only the filters that are currently selected
                val itemFilters = filters.filter { it.key in keys }
                val filteredItemsList = repository.applyFilters(list, context, itemFilters)
                // The tree is built from the filtered lists, so items removed by filters are
                // absent from it too.
                val outerNode = repository.buildTree(filteredItemsList)
                NetworkResult.Success(
                    AssetsResult(
                        categories = response.categories,
                        assets = filteredItemsList,
                        version = response.version,
                        lastUpdate = response.lastUpdate,
                        tree = outerNode,
                    ),
                )
            }
            is NetworkResult.Failure -> {
                NetworkResult.Failure(response.exception)
            }
        }
    }
}
