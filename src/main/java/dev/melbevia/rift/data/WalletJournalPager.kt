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
        // PageProgressUpdater, so page updates land in pagesLoaded and fractionLoaded.
        return Paginator.paginate(
            onPageUpdate = PageProgressUpdater(repository, characterId)::invoke,
            onFetchPage = PageFetcher(repository, characterId)::invoke,
        )
    }
}
