/*
 * Waits for the store's change flow to emit true and returns it; first() throws if the flow ends
 * without one.
 */
package dev.melbevia.rift.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class BooleanFlowCollectLambda(private val outer: FlowStore) {
    suspend fun runWithScope(scope: CoroutineScope): Boolean {
        val flow = BooleanFilterFlow(outer.flowOnChange().flow)
        // Suspends until the first true value
        return flow.first()
    }
}
