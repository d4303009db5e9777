/*
 * Passes each incoming event to SettingsSync: model and scanner changes hand their value to the
 * matching callback, and Idle is dropped.
 */
package dev.melbevia.rift.loader

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val settingsSync: SettingsSync
) : FlowCollector<EventPayload> {

    private suspend fun handleEvent(event: EventPayload) {
        when (event) {
            is ModelChanged -> settingsSync.onModelChanged(event.value)
            is ScannerChanged -> settingsSync.onScannerChanged(event.value)
            // Idle carries no value, so nothing is forwarded.
            Idle -> Unit
        }
    }

    override suspend fun emit(value: EventPayload) {
        handleEvent(value)
    }
}
