/*
 * Writes each emitted list of filter definitions into the repository state, keeping selected keys
 * only for filters still present.
 */
package dev.melbevia.rift.assets

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FilterCollector(
    private val repository: AssetsRepository,
) : FlowCollector<List<AssetFilterDefinition>> {

    override suspend fun emit(value: List<AssetFilterDefinition>) {
        updateFilters(value)
    }

    private suspend fun updateFilters(list: List<AssetFilterDefinition>) {
        repository.stateFlow.update {
            it.copy(
                filters = list,
                // Drop selections whose filter no longer exists
                selectedKeys = it.selectedKeys.intersect(list.map { it.key }.toSet()),
            )
        }
    }
}
