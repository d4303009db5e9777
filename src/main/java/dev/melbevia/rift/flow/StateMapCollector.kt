package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.FlowStore.RiftColors
import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the key of every colors state, including repeated keys.
 */
class StateMapCollector(private val collector: FlowCollector<Key>) : FlowCollector<RiftColors> {
    override suspend fun emit(value: RiftColors) {
        collector.emit(value.key)
    }
}
