/*
 * Adapter that IntelScannerFlow uses: it forwards only the intelScanner of each model it receives,
 * in order, and suspends until the downstream collector accepts it.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelScanner
import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.FlowCollector

internal class IntelScannerMapCollector(
    private val collector: FlowCollector<IntelScanner>
) : FlowCollector<SettingsModel> {
    override suspend fun emit(value: SettingsModel) {
        collector.emit(value.intelScanner)
    }
}
