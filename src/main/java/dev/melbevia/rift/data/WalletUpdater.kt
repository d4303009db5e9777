/*
 * Reloads stale journals in parallel inside one coroutineScope, so update returns only after every
 * launched load has finished and put its result.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the wallet journals of the characters through the repository's pager into [walletSource].
 */
class WalletUpdater(
    private val walletSource: WalletSource,
    private val repository: Lazy<WalletRepository>,
) {
    /**
     * Loads the journal of each of [characters] that is not current, all at once.
     */
    suspend fun update(characters: List<CharacterInfoHolder.CharacterEntry>) = coroutineScope {
        // Characters loaded within the last 10 seconds are skipped, so back-to-back calls do not
        // repeat requests; the lazy repository is resolved on first use.
        characters.filterNot { walletSource.isCurrent(it.id) }.forEach { character ->
            launch { walletSource.put(character.id, WalletJournalPager(repository.value, character.id)(this)) }
        }
    }
}
