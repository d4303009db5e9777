/*
 * Keeps an id-to-value map as one immutable snapshot in a StateFlow, and every update publishes a
 * whole new snapshot to collectors of flow.
 */
package dev.melbevia.rift.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The value of each item by id within its group, as snapshots.
 */
class ItemGroups {

    data class MapItemValue(val group: String, val value: Double)

    data class ItemGroupSnapshot(private val values: Map<Int, MapItemValue> = emptyMap()) {
        fun itemValues(): Map<Int, MapItemValue> = values
    }

    private val state = MutableStateFlow(ItemGroupSnapshot())

    fun flow(): Flow<ItemGroupSnapshot> = state

    fun update(id: Int, value: MapItemValue) {
        // update retries its lambda on concurrent writes, so parallel updates for different ids
        // are all kept; a repeated id overwrites its earlier value.
        state.update { ItemGroupSnapshot(it.itemValues() + (id to value)) }
    }
}
