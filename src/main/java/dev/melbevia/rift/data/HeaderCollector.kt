package dev.melbevia.rift.data

import kotlinx.coroutines.flow.FlowCollector
import responses.HeaderResponse
import responses.InsightsResponse

/**
 * Forwards the header of each [InsightsResponse] to [downstream].
 */
class HeaderCollector(
    private val downstream: FlowCollector<HeaderResponse>,
) : FlowCollector<InsightsResponse> {
    override suspend fun emit(value: InsightsResponse) {
        // Suspends until downstream returns, so headers reach it one at a time.
        downstream.emit(value.header)
    }
}
