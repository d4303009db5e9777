/*
 * Holds an item list and an InsightsData so that buildGroups can be run later as one suspend call.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.data.InsightsData.DayData
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [InsightsData.buildGroups] for the given items.
 */
class BuildGroupsLambda(
    private val insights: InsightsData,
    private val items: List<LoadItem>,
) {
    suspend fun invokeTyped(scope: CoroutineScope): List<DayData> =
        insights.buildGroups(items)
}
