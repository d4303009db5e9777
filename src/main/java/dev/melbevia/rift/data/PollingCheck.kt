package dev.melbevia.rift.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Waits for the first true value of the change check flow.
 */
internal class PollingCheck(private val repository: WalletRepository) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Suspends until the filtered flow emits once; first() throws NoSuchElementException if it
        // completes empty.
        return TrueOnlyFlow(repository.changeCheckProvider.changeCheckFlow()).first()
    }
}
