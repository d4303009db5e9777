package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StateUpdater(private val flows: RiftFlows) : FlowCollector<InfoProvider.Info> {
    override suspend fun emit(value: InfoProvider.Info) {
        updateState(value)
    }

    private fun updateState(info: InfoProvider.Info) {
        // Only title and item lists are replaced; copy keeps the other fields. update may rerun this
        // lambda on contention.
        flows.stateFlow.update {
            it.copy(
                title = info.title,
                itemLists = info.itemLists
            )
        }
    }
}
