package dev.melbevia.rift.data

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the refresh events and refreshes the journal for each.
 */
internal class JournalCollector(private val repository: WalletRepository) {
    /**
     * Never returns normally; only cancellation or an exception thrown by a refresh ends it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        repository.refreshEvents.collect(UnitEmitter(repository))
    }
}
