/*
 * Wraps one suspend call that loads the given items through the insights data.
 */
package dev.melbevia.rift.data

class ItemsLoaderLambda(private val insights: InsightsData, private val items: List<LoadItem>) {
    suspend fun runSuspend(): List<InsightsData.LoadedItem> {
        return insights.loadItems(items)
    }
}
