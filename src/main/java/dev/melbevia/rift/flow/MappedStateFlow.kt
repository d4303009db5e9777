/*
 * Each collect subscribes to source and passes every State through a StateMapCollector that wraps
 * the downstream Key collector.
 */
package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(private val source: Flow<FlowStore.State>) : Flow<ItemGroups.Key> {
    override suspend fun collect(collector: FlowCollector<ItemGroups.Key>) {
        source.collect(StateMapCollector(collector))
    }

}
