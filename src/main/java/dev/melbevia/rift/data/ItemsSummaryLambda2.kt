package dev.melbevia.rift.data

/**
 * Same as ItemsSummaryLambda; both delegate to summarizeItems.
 */
class ItemsSummaryLambda2(private val insights: InsightsData, private val items: List<LoadItem>) {
    suspend fun runSuspend(): List<InsightsData.GroupedItem> {
        return insights.summarizeItems(items)
    }
}
