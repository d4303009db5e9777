/*
 * Resets the store's items, then streams one key's items from the groups flow into
 * ItemListCollector, skipping repeated equal lists.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.flow.distinctUntilChanged

class KeyedStateLambda(private val outer: FlowStore) {
    suspend fun invokeWithKey(key: Key) {
        // Compare-and-set loop so a concurrent update cannot undo the reset.
        while (true) {
            val prev = outer.state.value
            val next = prev.copy(items = emptyList())
            if (!outer.state.compareAndSet(prev, next)) continue
            break
        }
        // The reset must come first, since ItemListCollector treats only items past the current
        // item count as new.
        val groupsFlow = outer.groupsFlow()
        val itemsFlow = KeyedListFlow(groupsFlow.flow, key).distinctUntilChanged()
        itemsFlow.collect(ItemListCollector(outer))
    }
}
