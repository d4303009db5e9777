/*
 * Calls flows.refreshItems() once per emitted list; only the emission matters, and the list's
 * contents are not read.
 */
package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val flows: RiftFlows) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        refresh(value)
    }

    private fun refresh(entries: List<Any>) {
        flows.refreshItems()
    }
}
