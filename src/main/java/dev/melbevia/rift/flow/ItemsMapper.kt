package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.RiftFlows.RiftColors
import kotlinx.coroutines.flow.FlowCollector

class ItemsMapper(private val collector: FlowCollector<List<Any>>) : FlowCollector<RiftColors> {
    override suspend fun emit(value: RiftColors) {
        // Always two elements: firstItems, then secondItems, whatever they contain.
        collector.emit(listOf(value.firstItems, value.secondItems))
    }
}
