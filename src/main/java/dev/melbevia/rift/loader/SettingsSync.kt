/*
 * Mirrors the intel scanner's part of the persisted settings into snapshot and writes the
 * scanner's changes back to the store. snapshot is seeded from the store's value at construction,
 * so it holds a state before start runs. start then runs three collectors in one scope, two on the
 * store's flow and one on the events that send queues, and each is handed this instance.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelScanner
import dev.melbevia.rift.settings.persistence.SettingsModel
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The part of the settings that the intel scanner reads.
 */
data class SettingsState(
    val intelScanner: IntelScanner,
)

/**
 * A change that the intel scanner makes to the settings.
 */
sealed interface EventPayload

data class ModelChanged(val value: SettingsModel) : EventPayload

data class ScannerChanged(val value: IntelScanner) : EventPayload

data object Idle : EventPayload

/**
 * Keeps the intel scanner's [snapshot] of the settings in step with [SettingsStore], and saves the
 * changes the scanner sends.
 */
class SettingsSync(
    private val settings: SettingsStore,
) {
    val snapshot = MutableStateFlow(toState(settings.flow.value))

    private val events = MutableSharedFlow<EventPayload>(extraBufferCapacity = 64)

    fun currentScanner(): IntelScanner = settings.flow.value.intelScanner

    fun toState(model: SettingsModel): SettingsState = SettingsState(intelScanner = model.intelScanner)

    fun updateState(state: SettingsState) {
        snapshot.value = state
    }

    fun onModelChanged(model: SettingsModel) {
        settings.update { model }
    }

    fun onScannerChanged(scanner: IntelScanner) {
        // Only the scanner part is swapped into the store's latest model, so other settings
        // changed meanwhile survive.
        settings.update { it.copy(intelScanner = scanner) }
    }

    fun send(event: EventPayload) {
        // tryEmit never suspends, so send works from non-suspending code; up to 64 events can wait
        // for a slow collector.
        events.tryEmit(event)
    }

    /**
     * Runs until cancelled.
     */
    suspend fun start() = coroutineScope {
        launch { ModelMapFlow(settings.flow, this@SettingsSync).collect(ModelCollector(this@SettingsSync)) }
        launch { IntelScannerFlow(settings.flow).collect(IntelScannerCollector(this@SettingsSync)) }
        launch { events.collect(EventCollector(this@SettingsSync)) }
    }
}
