/*
 * Ranks FlowData entries ascending by their order value.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.FlowData

import kotlin.comparisons.compareValues

class IntValueComparator : Comparator<FlowData.Entry> {
    /**
     * Equal order values return zero.
     */
    override fun compare(
        a: FlowData.Entry,
        b: FlowData.Entry
    ) = compareValues(a.order, b.order)
}
