/*
 * Re-emits only the upstream's true values; each collect wraps the given collector in a fresh
 * TrueFilterCollector.
 */
package dev.melbevia.rift.assets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueFilterCollector(collector))
    }
}
