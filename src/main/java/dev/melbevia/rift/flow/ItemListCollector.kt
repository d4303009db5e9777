package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import dev.melbevia.rift.flow.FlowStore.Status
import kotlinx.coroutines.flow.FlowCollector

class ItemListCollector(private val outer: FlowStore) : FlowCollector<List<Item>> {
    override suspend fun emit(value: List<Item>) {
        // Only the items past those already in the state are new
        val pairs = value.drop(outer.state.value.items.size).map {
            Pair(it, outer.itemState(it))
        }
        // Compare-and-set retry: re-read and append again if another update changed the state
        // meanwhile.
        while (true) {
            val state = outer.state.value
            // With 3 stored items and 5 emitted, only items 4 and 5 are appended.
            val newState = state.copy(items = state.items + pairs.map { it.second })
            if (outer.state.compareAndSet(state, newState)) break
        }
        // Only newly appended items with Selected status are passed on.
        outer.updateSelected(pairs.filter { it.second.status is Status.Selected })
    }
}
