/*
 * Turns one array of sixteen latest values into a CombinedFlows.State, giving each item the status
 * and group value stored under its id.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemGroups.MapItemValue
import dev.melbevia.rift.data.ItemValue
import dev.melbevia.rift.data.ViewModelFlows.ItemStatus

/**
 * Gives each of [items] the status (the tenth value) and group value (the eleventh) known for its
 * id, and keeps all sixteen values in order.
 */
class CombineTransform(
    @Suppress("unused") private val outer: CombinedFlows,
    private val items: Map<Int, ItemValue>,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(values: Array<Any?>): CombinedFlows.State {
        // These casts check only that each value is a Map. A null or non-map tenth or eleventh
        // value throws here, while wrong entry types fail only when an entry is read.
        val statuses = values[9] as Map<Int, ItemStatus>
        val groupValues = values[10] as Map<Int, MapItemValue>
        // An id missing from either map gets null there. For example, items {7, 9} with statuses
        // {7} leave item 9 with a null status, and map ids that aren't in items are ignored.
        return CombinedFlows.State(
            items = items.mapValues { (id, item) -> item.copy(status = statuses[id], value = groupValues[id]) },
            values = values.toList(),
        )
    }
}
