package dev.melbevia.rift.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the journal on each emitted unit.
 */
internal class UnitEmitter(private val repository: WalletRepository) : FlowCollector<Unit> {
    /**
     * Each event triggers one refreshJournal, and events are handled one at a time.
     */
    override suspend fun emit(value: Unit) {
        repository.refreshJournal()
    }
}
