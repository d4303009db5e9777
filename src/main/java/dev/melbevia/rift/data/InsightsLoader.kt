/*
 * Declares only the Snapshot value type, so how its items, groups, categories and the income and
 * expense lists relate is up to the code that builds it.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.repositories.Account

object InsightsLoader {
    /**
     * The loaded journal items, by account and category, and split into income and expenses.
     */
    data class Snapshot(
        val items: List<LoadItem>,
        val groups: Map<Account, List<LoadItem>>,
        val categories: Set<Category>,
        val incomeItems: List<LoadItem>,
        val expenseItems: List<LoadItem>,
    )
}
