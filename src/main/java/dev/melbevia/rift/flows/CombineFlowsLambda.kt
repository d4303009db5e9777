/*
 * Builds one combined flow from sixteen flows taken from outer and collects it with a
 * CombinedFlowsCollector bound to the same outer. Two inputs are reshaped before combining:
 * map-data snapshots become item-status maps through MapValuesFlow, and item-group snapshots
 * become item-value maps through MapEntriesFlow. The items map reaches the combination only
 * through CombineTransform.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemValue
import kotlinx.coroutines.CoroutineScope

internal class CombineFlowsLambda(
    private val outer: CombinedFlows,
    private val items: Map<Int, ItemValue>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f1 = CombinedFlows.firstFlow(outer)
        val f2 = CombinedFlows.secondFlow(outer)
        val f3 = CombinedFlows.thirdFlow(outer)
        val f4 = CombinedFlows.fourthFlow(outer)
        val f5 = CombinedFlows.fifthSource(outer).flow()
        val f6 = CombinedFlows.sixthFlow(outer)
        val f7 = CombinedFlows.seventhFlow(outer)
        val f8 = CombinedFlows.eighthFlow(outer)
        val f9 = CombinedFlows.ninthSource(outer).flow()
        val f10 = CombinedFlows.mapDataSource(outer).flow()
        val f11 = CombinedFlows.itemGroupsSource(outer).flow()
        // Only the status maps derived from f10 reach combineFlows; the raw map-data snapshots do
        // not.
        val f12 = MapValuesFlow(f10)
        // The arguments are positional, so their order must match combineFlows' parameters, ending
        // with the transform that carries items.
        val f13 = CombinedFlows.combineFlows(
            outer,
            f1,
            f2,
            f3,
            f4,
            f5,
            f6,
            f7,
            f8,
            f9,
            f12,
            MapEntriesFlow(f11),
            CombinedFlows.twelfthSource(outer).flow(),
            CombinedFlows.thirteenthSource(outer).flow(),
            CombinedFlows.fourteenthSource(outer).flow(),
            CombinedFlows.fifteenthSource(outer).flow(),
            CombinedFlows.sixteenthFlow(outer),
            CombineTransform(outer, items),
        )
        // This suspends until f13 completes or fails, and each combined value is handed to the
        // outer-bound collector.
        f13.collect(CombinedFlowsCollector(outer))
    }
}
