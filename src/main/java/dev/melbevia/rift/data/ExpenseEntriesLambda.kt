/*
 * Wraps one call that builds expense entries from items grouped by account, limited to the given
 * accounts.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.repositories.Account

class ExpenseEntriesLambda(private val insights: InsightsData, private val items: Map<Account, List<LoadItem>>, private val accounts: Set<Account>) {
    suspend fun runSuspend(): List<InsightsData.Entry> {
        return insights.entries(items, accounts, EntryType.Expense)
    }
}
