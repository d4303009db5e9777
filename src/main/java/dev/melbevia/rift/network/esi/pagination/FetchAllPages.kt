/*
 * Drives a caller-supplied fetch through the cursor pages, adding entries in the order they
 * arrive. It stops on an empty page or a missing cursor, and any failed fetch is returned at once.
 */
package dev.melbevia.rift.network.esi.pagination

import dev.melbevia.rift.network.NetworkResult

/**
 * Loads every page of a cursor-paginated list. Without a [cursor] it starts at the newest page and
 * follows "before" to the oldest; with one it follows "after" from there, to the entries changed
 * since. Gives the entries and the "after" cursor to start from next time (null when the list
 * gave none), or the first failure.
 */
suspend fun <T> fetchAllPages(
    cursor: String?,
    fetch: suspend (before: String?, after: String?) -> NetworkResult<Paginated<T>>,
): NetworkResult<Pair<List<T>, String?>> {
    val items = mutableListOf<T>()
    if (cursor == null) {
        // The first page is kept because its after cursor, which points at the newest entries,
        // becomes the resume point that is returned.
        val first = when (val result = fetch(null, null)) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Failure -> return result
        }
        var page = first
        while (true) {
            items += page.items
            val before = page.cursor?.before
            // An empty page ends the walk even when it still gives a before token.
            if (page.items.isEmpty() || before == null) break
            page = when (val result = fetch(before, null)) {
                is NetworkResult.Success -> result.data
                is NetworkResult.Failure -> return result
            }
        }
        return NetworkResult.Success(items to first.cursor?.after)
    }
    var after: String = cursor
    while (true) {
        val page = when (val result = fetch(null, after)) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Failure -> return result
        }
        items += page.items
        // An empty page ends the forward walk without moving the cursor.
        if (page.items.isEmpty()) break
        // When a page gives no after token, the last token used is returned so the next call
        // resumes from it. For example, a start of a that leads to b and then to none returns b.
        after = page.cursor?.after ?: break
    }
    return NetworkResult.Success(items to after)
}
