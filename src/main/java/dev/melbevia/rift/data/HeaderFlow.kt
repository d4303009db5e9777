package dev.melbevia.rift.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import responses.HeaderResponse
import responses.InsightsResponse

/**
 * Maps each [InsightsResponse] of the upstream flow to its header.
 */
class HeaderFlow(private val upstream: Flow<InsightsResponse>) : Flow<HeaderResponse> {
    /**
     * Every collect call collects upstream again, emitting one header per response in upstream
     * order.
     */
    override suspend fun collect(collector: FlowCollector<HeaderResponse>) = upstream.collect(HeaderCollector(collector))
}
