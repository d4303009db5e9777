/*
 * Adapts a collector of item-status maps so it accepts map-data snapshots, emitting each
 * snapshot's itemStatuses() downstream, one emission per snapshot.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ViewModelFlows.ItemStatus
import dev.melbevia.rift.data.ViewModelFlows.MapDataSnapshot
import kotlinx.coroutines.flow.FlowCollector

class MapValuesCollector(
	private val downstream: FlowCollector<Map<Int, ItemStatus>>,
) : FlowCollector<MapDataSnapshot> {

	override suspend fun emit(value: MapDataSnapshot) {
		downstream.emit(value.itemStatuses())
	}
}
