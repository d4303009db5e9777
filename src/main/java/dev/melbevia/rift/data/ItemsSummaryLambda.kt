/*
 * Wraps one suspend call that summarizes the given items into grouped items.
 */
package dev.melbevia.rift.data

class ItemsSummaryLambda(private val insights: InsightsData, private val items: List<LoadItem>) {
    suspend fun runSuspend(): List<InsightsData.GroupedItem> {
        return insights.summarizeItems(items)
    }
}
