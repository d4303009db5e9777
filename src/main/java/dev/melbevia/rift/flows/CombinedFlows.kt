/*
 * Merges sixteen inputs into one latest State: the eight null-started StateFlows in flows, the six
 * Source holders in sources, and the ViewModelFlows and ItemGroups objects. The companion
 * accessors fix each input's position, from first to sixteenth. combineFlows joins sixteen flows
 * in that order and passes each resulting array to CombineTransform. state stays null until the
 * first combined value is stored.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemGroups
import dev.melbevia.rift.data.ItemValue
import dev.melbevia.rift.data.ViewModelFlows
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The latest value of sixteen sources at once: the item statuses of [ViewModelFlows], the item
 * values of [ItemGroups], and fourteen values that its own [flows] and [sources] hold.
 */
class CombinedFlows(
    private val viewModelFlows: ViewModelFlows,
    private val itemGroups: ItemGroups,
) {

    /**
     * Wraps a StateFlow that begins at null. update replaces its value, and a value equal to the
     * current one is not emitted again.
     */
    class Source {
        private val state = MutableStateFlow<Any?>(null)
        fun flow(): Flow<Any?> = state
        fun update(value: Any?) {
            state.value = value
        }
    }

    /**
     * [items] with their statuses and values, and the values of all sixteen sources in order.
     */
    data class State(
        val items: Map<Int, ItemValue>,
        val values: List<Any?>,
    )

    /**
     * Indexes 0 to 3 are positions 1 to 4, indexes 4 to 6 are positions 6 to 8, and index 7 is
     * position 16 of the combine.
     */
    val flows = List(8) { MutableStateFlow<Any?>(null) }
    /**
     * Indexes 0 and 1 are positions 5 and 9, and indexes 2 to 5 are positions 12 to 15.
     */
    val sources = List(6) { Source() }
    val state = MutableStateFlow<State?>(null)

    /**
     * Follows the sources for [items] until cancelled.
     */
    suspend fun start(items: Map<Int, ItemValue> = emptyMap()) = coroutineScope {
        // Passes this instance, items and the new scope to CombineFlowsLambda. coroutineScope
        // returns only after every coroutine launched in that scope has ended.
        CombineFlowsLambda(this@CombinedFlows, items)(this)
    }

    companion object {
        fun firstFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[0]
        fun secondFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[1]
        fun thirdFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[2]
        fun fourthFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[3]
        fun fifthSource(outer: CombinedFlows) = outer.sources[0]
        fun sixthFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[4]
        fun seventhFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[5]
        fun eighthFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[6]
        fun ninthSource(outer: CombinedFlows) = outer.sources[1]
        /**
         * Positions ten and eleven come from these two objects, and CombineTransform casts array
         * indexes 9 and 10 to the status and value maps.
         */
        fun mapDataSource(outer: CombinedFlows) = outer.viewModelFlows
        fun itemGroupsSource(outer: CombinedFlows) = outer.itemGroups
        fun twelfthSource(outer: CombinedFlows) = outer.sources[2]
        fun thirteenthSource(outer: CombinedFlows) = outer.sources[3]
        fun fourteenthSource(outer: CombinedFlows) = outer.sources[4]
        fun fifteenthSource(outer: CombinedFlows) = outer.sources[5]
        fun sixteenthFlow(outer: CombinedFlows): Flow<Any?> = outer.flows[7]

        /**
         * combine emits nothing until all sixteen flows have emitted once. After that it emits
         * again on every change, each time with the latest value of all sixteen.
         */
        @Suppress("UNUSED_PARAMETER")
        fun combineFlows(
            outer: CombinedFlows,
            f1: Flow<Any?>, f2: Flow<Any?>, f3: Flow<Any?>, f4: Flow<Any?>,
            f5: Flow<Any?>, f6: Flow<Any?>, f7: Flow<Any?>, f8: Flow<Any?>,
            f9: Flow<Any?>, f10: Flow<Any?>, f11: Flow<Any?>, f12: Flow<Any?>,
            f13: Flow<Any?>, f14: Flow<Any?>, f15: Flow<Any?>, f16: Flow<Any?>,
            transform: CombineTransform,
        ): Flow<State> = combine(listOf(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16)) {
            transform(it)
        }
    }
}
