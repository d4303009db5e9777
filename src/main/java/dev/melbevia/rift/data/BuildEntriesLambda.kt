/*
 * Packages one call to InsightsData.buildEntries as an object: the items per account and the
 * account set are fixed at construction, and invokeTyped passes them through unchanged.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.data.InsightsData.ValueData
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [InsightsData.buildEntries] for the given items and accounts.
 */
class BuildEntriesLambda(
    private val insights: InsightsData,
    private val itemsByAccount: Map<Account, List<LoadItem>>,
    private val accounts: Set<Account>,
) {
    suspend fun invokeTyped(scope: CoroutineScope): List<ValueData> =
        insights.buildEntries(itemsByAccount, accounts)
}
