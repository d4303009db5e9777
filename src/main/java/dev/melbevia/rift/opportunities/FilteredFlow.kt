package dev.melbevia.rift.opportunities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the `true` values of the wrapped flow.
 */
internal class FilteredFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    /**
     * Wraps each collector so false values never reach it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteringCollector(collector))
    }
}
