/*
 * Projects a flow of settings into the asset filter list they hold, forwarding one list per
 * settings emission, even when the list itself has not changed.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(private val flow: Flow<SettingsModel>) : Flow<List<AssetFilterDefinition>> {
    override suspend fun collect(collector: FlowCollector<List<AssetFilterDefinition>>) {
        flow.collect(SettingsCollector(collector))
    }

    class SettingsCollector(private val collector: FlowCollector<List<AssetFilterDefinition>>) : FlowCollector<SettingsModel> {
        override suspend fun emit(value: SettingsModel) {
            collector.emit(value.assetFilters)
        }
    }
}
