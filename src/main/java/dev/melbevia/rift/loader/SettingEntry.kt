package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.IntelReport

/**
 * A report with the value it is sorted by.
 */
sealed interface SettingEntry {
    val sortKey: Comparable<*>?

    data class Item(val report: IntelReport, override val sortKey: Comparable<*>?) : SettingEntry
}
