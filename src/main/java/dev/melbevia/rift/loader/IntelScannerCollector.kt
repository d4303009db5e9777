/*
 * Each scanner emission rewrites the intelScanner field of the shared settingsSync snapshot with
 * the value from currentScanner(), and keeps every other field.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelScanner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class IntelScannerCollector(
    private val settingsSync: SettingsSync
) : FlowCollector<IntelScanner> {

    private suspend fun updateScanner(scanner: IntelScanner) {
        // update retries the copy if another writer changed the snapshot in the meantime, so this
        // lambda can run more than once.
        settingsSync.snapshot.update { snapshot ->
            snapshot.copy(intelScanner = settingsSync.currentScanner())
        }
    }

    override suspend fun emit(value: IntelScanner) {
        updateScanner(value)
    }
}
