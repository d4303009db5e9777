/*
 * Wraps a Boolean collector and forwards only true values downstream, silently dropping every
 * false one.
 */
package dev.melbevia.rift.assets

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
