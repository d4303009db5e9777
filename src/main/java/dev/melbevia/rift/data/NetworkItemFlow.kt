package dev.melbevia.rift.data

import dev.melbevia.rift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import responses.InsightsResponse
import responses.ItemsResponse

/**
 * Maps each [InsightsResponse] of the upstream flow to its network result.
 */
class NetworkItemFlow(private val upstream: Flow<InsightsResponse>) : Flow<NetworkResult<ItemsResponse>> {
    /**
     * Every collect call collects upstream again, emitting one result per response in upstream
     * order.
     */
    override suspend fun collect(collector: FlowCollector<NetworkResult<ItemsResponse>>) =
        upstream.collect(NetworkItemCollector(collector))
}
