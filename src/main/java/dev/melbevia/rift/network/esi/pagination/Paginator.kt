/*
 * Walks pages numbered by the X-Pages header one at a time, and the page count is refreshed from
 * every answer.
 */
package dev.melbevia.rift.network.esi.pagination

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.requests.EsiResponse

/**
 * Reads every page of an ESI answer that is paged with the `X-Pages` header.
 */
object Paginator {
    /**
     * Fetches page 1, which tells the page count, then the other pages in order, reporting each
     * page fetched with the share of pages done. The first failed page ends it with its failure.
     */
    suspend fun <T> paginate(
        onPageUpdate: suspend (Int, Float) -> Unit,
        onFetchPage: suspend (Int) -> NetworkResult<EsiResponse<List<T>>>,
    ): NetworkResult<List<T>> {
        val items = mutableListOf<T>()
        var page = 1
        // Starts at 1 so the loop runs at least once; the answer for page 1 then sets the real
        // count.
        var pages = 1
        while (page <= pages) {
            when (val result = onFetchPage(page)) {
                is NetworkResult.Failure -> return result
                is NetworkResult.Success -> {
                    items += result.data.data
                    // The count is taken from each page, so a change partway through lengthens or
                    // shortens the loop.
                    pages = result.data.pages
                }
            }
            // Progress is page divided by pages. For example, page 2 of 4 reports 0.5 and the last
            // page reports 1.0.
            onPageUpdate(page, page.toFloat() / pages)
            page++
        }
        return NetworkResult.Success(items)
    }
}
