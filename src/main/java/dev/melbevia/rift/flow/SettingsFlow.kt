/*
 * Each collect subscribes to source and, through SettingsMapper, re-emits every SettingsModel as a
 * list of three Booleans.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(private val source: Flow<SettingsModel>) : Flow<List<Boolean>> {
    override suspend fun collect(collector: FlowCollector<List<Boolean>>) {
        source.collect(SettingsMapper(collector))
    }

}
