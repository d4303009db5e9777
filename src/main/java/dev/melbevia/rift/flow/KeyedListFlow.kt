/*
 * Cold flow that collects the groups source once per collector and emits, for each Groups value,
 * the item list under one key.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import dev.melbevia.rift.flow.ItemGroups.Groups
import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyedListFlow(
    private val source: Flow<Groups>,
    private val key: Key,
) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        source.collect(KeyedListFilterCollector(collector, key))
    }
}
