/*
 * A hand-written cold Flow: each collect call starts a fresh upstream collection with its own
 * TrueOnlyCollector, so separate collectors never share a wrapper.
 */
package dev.melbevia.rift.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the upstream values through a TrueOnlyCollector to the downstream collector.
 */
class TrueOnlyFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Each upstream value is handed to a TrueOnlyCollector wrapping the downstream collector; this
     * class adds nothing else.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueOnlyCollector(collector))
    }
}
