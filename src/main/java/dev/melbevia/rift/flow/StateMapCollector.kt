package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.FlowStore.State
import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the key of every state, including repeated keys.
 */
class StateMapCollector(private val collector: FlowCollector<Key>) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        collector.emit(value.key)
    }
}
