/*
 * Forwards only true values to the wrapped collector, so FilteredFlow never emits false.
 */
package dev.melbevia.rift.opportunities

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
