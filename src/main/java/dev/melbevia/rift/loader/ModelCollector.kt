/*
 * Terminal collector that hands each SettingsState to settingsSync.updateState, one at a time in
 * emission order.
 */
package dev.melbevia.rift.loader

import kotlinx.coroutines.flow.FlowCollector

internal class ModelCollector(
    private val settingsSync: SettingsSync
) : FlowCollector<SettingsState> {
    private suspend fun handleState(state: SettingsState) {
        settingsSync.updateState(state)
    }

    override suspend fun emit(value: SettingsState) {
        handleState(value)
    }
}
