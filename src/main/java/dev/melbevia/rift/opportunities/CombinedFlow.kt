/*
 * Wraps several item flows as one flow of lists holding each source's latest item.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.opportunities.OpportunitiesRepository.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedFlow(private val flows: Array<Flow<Item>>) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        // Nothing is emitted until every flow has emitted once, and list order follows the array.
        combine(*flows) { arrayOfItems -> arrayOfItems.toList() }.collect(collector)
    }
}
