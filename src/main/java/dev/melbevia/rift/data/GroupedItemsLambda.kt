/*
 * Wraps one suspend call that groups the given items by category.
 */
package dev.melbevia.rift.data

class GroupedItemsLambda(private val insights: InsightsData, private val items: List<LoadItem>) {
    suspend fun runSuspend(): Map<Category, List<InsightsData.GroupedItem>> {
        return insights.groupedItems(items)
    }
}
