/*
 * Turns each SettingsModel into a SettingsState through settingsSync.toState and passes it
 * downstream, so ModelMapFlow can map and collect in one pass.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.FlowCollector

internal class ModelMapCollector(
    private val collector: FlowCollector<SettingsState>,
    private val settingsSync: SettingsSync
) : FlowCollector<SettingsModel> {
    override suspend fun emit(value: SettingsModel) {
        collector.emit(settingsSync.toState(value))
    }
}
