/*
 * Pairs an intel report with the nullable key that the comparators in this package order it by.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.IntelReport

/**
 * A report with the value it is sorted by.
 */
sealed interface SortEntry {
    val sortKey: Comparable<*>?

    data class Item(val report: IntelReport, override val sortKey: Comparable<*>?) : SortEntry
}
