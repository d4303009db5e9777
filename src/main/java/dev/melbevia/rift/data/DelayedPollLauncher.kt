/*
 * Triggers a journal refresh cycle after changes to the character list settle.
 */
package dev.melbevia.rift.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

/**
 * Launches polling commands after each character list update.
 */
internal class DelayedPollLauncher(private val repository: WalletRepository) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished JournalEmitter run when a newer list passes the 500
        // ms debounce.
        repository.characterInfoHolder.characters
            .debounce(500.milliseconds)
            .collectLatest { list -> JournalEmitter(repository).invoke(list) }
    }
}
