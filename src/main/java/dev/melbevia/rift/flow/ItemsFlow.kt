package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.RiftFlows.RiftColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to source; every colors value yields one two-element list.
 */
class ItemsFlow(private val source: Flow<RiftColors>) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        source.collect(ItemsMapper(collector))
    }

}
