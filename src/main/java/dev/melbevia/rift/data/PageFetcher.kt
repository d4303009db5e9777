/*
 * Fetches one wallet journal page for a fixed character through the repository's ESI client,
 * tagging the request with the Wallets originator.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.network.requests.EsiResponse
import dev.melbevia.rift.network.requests.Originator

/**
 * Fetches a specific page of the wallet journal.
 */
internal class PageFetcher(
    private val repository: WalletRepository,
    private val characterId: Int,
) {
    /**
     * Returns the network result unchanged, so the caller handles any failures.
     */
    suspend operator fun invoke(page: Int): NetworkResult<EsiResponse<List<WalletJournalEntry>>> {
        return repository.esiClient.getWalletJournal(Originator.Wallets, characterId, page)
    }
}
