package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SettingsUpdater(private val flows: RiftFlows) : FlowCollector<List<Boolean>> {
    override suspend fun emit(value: List<Boolean>) {
        updateSettings(value)
    }

    // The emitted values only signal a change; the current settings are read directly
    private fun updateSettings(entries: List<Boolean>) {
        // settings() is read separately per field, and again if update reruns the lambda after a
        // concurrent change.
        flows.stateFlow.update {
            it.copy(
                showNames = flows.settings().showNames,
                showOffline = flows.settings().showOffline,
                showStatus = flows.settings().showStatus
            )
        }
    }
}
