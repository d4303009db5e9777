/*
 * Compares load items by timestamp with the arguments swapped, reversing natural order.
 */
package dev.melbevia.rift.data

import kotlin.comparisons.compareValues

// Orders items newest first
class TimestampComparator : Comparator<LoadItem> {
    override fun compare(a: LoadItem, b: LoadItem): Int = compareValues(b.timestamp, a.timestamp)
}
