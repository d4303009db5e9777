package dev.melbevia.rift.data

import dev.melbevia.rift.repositories.Account
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [InsightsData.buildFiltered] for the given items and accounts, with `null` as the third argument.
 */
class BuildFilteredLambda(
    private val insights: InsightsData,
    private val itemsByAccount: Map<Account, List<LoadItem>>,
    private val accounts: Set<Account>,
) {
    /**
     * The scope parameter is unused; buildFiltered runs directly in the caller's coroutine.
     */
    suspend fun invokeTyped(scope: CoroutineScope): List<Category> =
        insights.buildFiltered(itemsByAccount, accounts, null)
}
