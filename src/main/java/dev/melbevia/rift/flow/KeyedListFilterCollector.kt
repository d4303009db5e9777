/*
 * Maps each emitted Groups value to the item list stored under a fixed key and forwards that list
 * downstream.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import dev.melbevia.rift.flow.ItemGroups.Groups
import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.flow.FlowCollector

class KeyedListFilterCollector(
    private val collector: FlowCollector<List<Item>>,
    private val key: Key,
) : FlowCollector<Groups> {
    override suspend fun emit(value: Groups) {
        // A missing key yields an empty list rather than skipping the emission.
        val result = value.map[key] ?: emptyList()
        collector.emit(result)
    }
}
