/*
 * Passes each true value on to the wrapped collector and silently drops every false one.
 */
package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(true)
        }
    }
}
