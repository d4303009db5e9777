/*
 * A cold flow that narrows a SettingsModel stream to its intelScanner values, and each collect
 * starts a new upstream collection.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelScanner
import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntelScannerFlow(
    private val upstream: Flow<SettingsModel>
) : Flow<IntelScanner> {
    override suspend fun collect(collector: FlowCollector<IntelScanner>) {
        // Wrapping the downstream collector forwards each upstream model as its scanner, with no
        // intermediate buffer.
        upstream.collect(IntelScannerMapCollector(collector))
    }
}
