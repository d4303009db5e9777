/*
 * Orders SortEntry.Item values by descending key. Swapping the arguments also moves null keys to
 * the end. Keys must be mutually comparable.
 */
package dev.melbevia.rift.loader

import kotlin.comparisons.compareValues

internal class SortEntryComparatorDesc : Comparator<SortEntry.Item> {
    override fun compare(a: SortEntry.Item, b: SortEntry.Item): Int {
        // The arguments are swapped for descending order, so keys 1 and 3 sort as 3, then 1.
        return compareValues(b.sortKey, a.sortKey)
    }
}
