/*
 * Orders any SortEntry by ascending key. compareValues casts the keys to one comparable type, so
 * all keys must be comparable with each other.
 */
package dev.melbevia.rift.loader

import kotlin.comparisons.compareValues

internal class SortEntryComparatorAsc : Comparator<SortEntry> {
    override fun compare(a: SortEntry, b: SortEntry): Int {
        // Ascending by sortKey; if sortKey is nullable, compareValues puts nulls first.
        return compareValues(a.sortKey, b.sortKey)
    }
}
