/*
 * Adapts a flow of repository states into MappedAssetState by wrapping the downstream collector,
 * so each upstream state yields one mapped emission.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetsRepository.AssetsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(private val flow: Flow<AssetsState>) : Flow<MappedAssetState> {
    override suspend fun collect(collector: FlowCollector<MappedAssetState>) {
        flow.collect(MappingCollector(collector))
    }

    class MappingCollector(private val collector: FlowCollector<MappedAssetState>) : FlowCollector<AssetsState> {
        override suspend fun emit(value: AssetsState) {
            // Only assets, filters and selected keys are carried; fields such as category are not
            // passed on.
            collector.emit(
                MappedAssetState(
                    result = value.assets,
                    filters = value.filters,
                    selectedKeys = value.selectedKeys,
                ),
            )
        }
    }
}
