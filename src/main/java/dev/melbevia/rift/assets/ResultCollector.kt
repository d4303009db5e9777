/*
 * Receives fetch outcomes and, on success, stores the fetched value as the assets response and
 * switches the state category to Assets.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.Resource
import dev.melbevia.rift.assets.AssetsLoader.FetchResult
import dev.melbevia.rift.assets.AssetsRepository.AssetCategory
import dev.melbevia.rift.unwrap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResultCollector(
    private val repository: AssetsRepository,
) : FlowCollector<Resource<FetchResult>> {

    override suspend fun emit(value: Resource<FetchResult>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Resource<FetchResult>) {
        when (val fetchResult = result.unwrap()) {
            is FetchResult.Success -> {
                // update may rerun this lambda on contention, reading the latest state each time,
                // so other fields are preserved.
                repository.stateFlow.update {
                    it.copy(
                        category = AssetCategory.Assets,
                        assets = it.assets.copy(response = fetchResult.value),
                    )
                }
            }
            // A null unwrap leaves state untouched.
            null -> {}
        }
    }
}
