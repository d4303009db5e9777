/*
 * Turns each SettingsModel into a three-element Boolean list for the wrapped downstream collector.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.FlowCollector

class SettingsMapper(private val collector: FlowCollector<List<Boolean>>) : FlowCollector<SettingsModel> {
    override suspend fun emit(value: SettingsModel) {
        // The order is fixed, so index 0 is showNames, 1 is showOffline and 2 is showStatus.
        collector.emit(listOf(
            value.showNames,
            value.showOffline,
            value.showStatus
        ))
    }
}
