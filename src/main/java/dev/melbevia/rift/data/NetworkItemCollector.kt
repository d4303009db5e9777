/*
 * Sits between an upstream flow of InsightsResponse and a collector of network results, passing on
 * only each response's networkResult field, one emit per response.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import responses.InsightsResponse
import responses.ItemsResponse

/**
 * Forwards the network result of each [InsightsResponse] to [downstream].
 */
class NetworkItemCollector(
    private val downstream: FlowCollector<NetworkResult<ItemsResponse>>,
) : FlowCollector<InsightsResponse> {
    override suspend fun emit(value: InsightsResponse) {
        // Suspends until downstream has handled it.
        downstream.emit(value.networkResult)
    }
}
