package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.RiftFlows.ItemLists
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to source; every value yields one two-element list.
 */
class ItemsFlow(private val source: Flow<ItemLists>) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        source.collect(ItemsMapper(collector))
    }

}
