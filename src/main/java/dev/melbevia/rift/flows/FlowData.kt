/*
 * Holds Entry, a data class carrying only an order number.
 */
package dev.melbevia.rift.flows

class FlowData {
    data class Entry(val order: Int)
}
