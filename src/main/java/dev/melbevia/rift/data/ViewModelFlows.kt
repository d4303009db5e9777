/*
 * Keeps an id-to-status map as one immutable snapshot in a StateFlow, and every update publishes a
 * whole new map.
 */
package dev.melbevia.rift.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The status of each item by id, as snapshots.
 */
class ViewModelFlows {

    data class ItemStatus(val text: String)

    data class MapDataSnapshot(private val statuses: Map<Int, ItemStatus> = emptyMap()) {
        fun itemStatuses(): Map<Int, ItemStatus> = statuses
    }

    private val state = MutableStateFlow(MapDataSnapshot())

    fun flow(): Flow<MapDataSnapshot> = state

    fun update(id: Int, status: ItemStatus) {
        // The retrying update keeps concurrent writes for different ids; a repeated id replaces
        // its old status.
        state.update { MapDataSnapshot(it.itemStatuses() + (id to status)) }
    }
}
