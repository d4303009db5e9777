package dev.melbevia.rift.data

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Waits up to 10 seconds for the change check, then requests a refresh.
 */
internal class JournalEmitter(private val repository: WalletRepository) {
    suspend operator fun invoke(list: List<CharacterInfoHolder.CharacterEntry>) {
        // A timeout yields null, which is discarded, so the refresh below is emitted even if the
        // check never finishes.
        withTimeoutOrNull(10.seconds) {
            PollingCheck(repository).invoke(this)
        }
        repository.refreshEvents.emit(Unit)
    }
}
