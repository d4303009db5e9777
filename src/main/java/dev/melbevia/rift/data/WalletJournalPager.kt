package dev.melbevia.rift.data

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.network.esi.pagination.Paginator
import kotlinx.coroutines.CoroutineScope

/**
 * Pagination wrapper for the wallet journal endpoint.
 */
internal class WalletJournalPager(
    private val repository: WalletRepository,
    private val characterId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<List<WalletJournalEntry>> {
        // The paginator fetches each page through PageFetcher, and its progress goes to
        // FilterUpdater, so page updates land in filterIndex and filterScale.
        return Paginator.paginate(
            onPageUpdate = FilterUpdater(repository, characterId)::invoke,
            onFetchPage = PageFetcher(repository, characterId)::invoke,
        )
    }
}
