/*
 * Wraps a downstream collector and forwards each ItemLists value as a two-element list, with
 * firstItems before secondItems.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.RiftFlows.ItemLists
import kotlinx.coroutines.flow.FlowCollector

class ItemsMapper(private val collector: FlowCollector<List<Any>>) : FlowCollector<ItemLists> {
    override suspend fun emit(value: ItemLists) {
        collector.emit(listOf(value.firstItems, value.secondItems))
    }
}
