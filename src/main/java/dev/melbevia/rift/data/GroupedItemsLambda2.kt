package dev.melbevia.rift.data

/**
 * Same as GroupedItemsLambda; both delegate to groupedItems.
 */
class GroupedItemsLambda2(private val insights: InsightsData, private val items: List<LoadItem>) {
    suspend fun runSuspend(): Map<Category, List<InsightsData.GroupedItem>> {
        return insights.groupedItems(items)
    }
}
