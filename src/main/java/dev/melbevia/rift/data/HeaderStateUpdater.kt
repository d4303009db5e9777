package dev.melbevia.rift.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import responses.HeaderResponse

/**
 * Stores each emitted header in [ItemData.header].
 */
internal class HeaderStateUpdater(private val insights: InsightsData) : FlowCollector<HeaderResponse> {
    override suspend fun emit(value: HeaderResponse) = onHeader(value)

    /**
     * Applies a [HeaderResponse] to the state.
     */
    suspend fun onHeader(header: HeaderResponse) {
        // Only header changes; update reapplies the copy if state changed concurrently, so other
        // fields are kept.
        insights.state.update { it.copy(header = header) }
    }
}
