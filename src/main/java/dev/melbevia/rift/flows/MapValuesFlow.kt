/*
 * Exposes a flow of map-data snapshots as a flow of item-status maps. Nothing runs until collect
 * is called, and each call collects upstream again.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ViewModelFlows.ItemStatus
import dev.melbevia.rift.data.ViewModelFlows.MapDataSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapValuesFlow(
	private val upstream: Flow<MapDataSnapshot>,
) : Flow<Map<Int, ItemStatus>> {

	override suspend fun collect(collector: FlowCollector<Map<Int, ItemStatus>>) =
		upstream.collect(MapValuesCollector(collector))
}
