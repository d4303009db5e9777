/*
 * Stores each combined State in CombinedFlows.state, so state always holds the newest one.
 */
package dev.melbevia.rift.flows

import kotlinx.coroutines.flow.FlowCollector

class CombinedFlowsCollector(private val outer: CombinedFlows) : FlowCollector<CombinedFlows.State> {
    override suspend fun emit(value: CombinedFlows.State) {
        outer.state.value = value
    }
}
