package dev.melbevia.rift.loader

import kotlin.comparisons.compareValues

internal class SettingEntryComparatorAsc : Comparator<SettingEntry> {
    override fun compare(a: SettingEntry, b: SettingEntry): Int {
        // Ascending by sortKey; if sortKey is nullable, compareValues puts nulls first.
        return compareValues(a.sortKey, b.sortKey)
    }
}
