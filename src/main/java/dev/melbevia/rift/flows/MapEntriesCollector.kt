/*
 * Adapts a collector of item-value maps so it accepts item-group snapshots, emitting each
 * snapshot's itemValues() downstream, one emission per snapshot.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemGroups.ItemGroupSnapshot
import dev.melbevia.rift.data.ItemGroups.MapItemValue
import kotlinx.coroutines.flow.FlowCollector

class MapEntriesCollector(
	private val downstream: FlowCollector<Map<Int, MapItemValue>>,
) : FlowCollector<ItemGroupSnapshot> {

	override suspend fun emit(value: ItemGroupSnapshot) {
		downstream.emit(value.itemValues())
	}
}
