/*
 * Exposes a flow of item-group snapshots as a flow of item-value maps. Nothing runs until collect
 * is called, and each call collects upstream again.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemGroups.ItemGroupSnapshot
import dev.melbevia.rift.data.ItemGroups.MapItemValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapEntriesFlow(
	private val upstream: Flow<ItemGroupSnapshot>,
) : Flow<Map<Int, MapItemValue>> {

	override suspend fun collect(collector: FlowCollector<Map<Int, MapItemValue>>) =
		upstream.collect(MapEntriesCollector(collector))
}
