/*
 * A cold flow that presents the upstream SettingsModel stream as SettingsState values. Each
 * collect call subscribes again and maps through ModelMapCollector, and its output fits
 * ModelCollector.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModelMapFlow(
    private val upstream: Flow<SettingsModel>,
    private val settingsSync: SettingsSync
) : Flow<SettingsState> {
    override suspend fun collect(collector: FlowCollector<SettingsState>) {
        upstream.collect(ModelMapCollector(collector, settingsSync))
    }
}
