/*
 * Adapts an item collection to Kotlin's Grouping, keyed by each item's key string, for use with
 * eachCount, fold or aggregate.
 */
package dev.melbevia.rift.data

import kotlin.collections.Grouping

/**
 * Groups [LoadItem]s by their [LoadItem.key].
 */
class ItemGrouping(private val items: Iterable<LoadItem>) : Grouping<LoadItem, String> {
    override fun keyOf(element: LoadItem): String = element.key
    override fun sourceIterator(): Iterator<LoadItem> = items.iterator()
}
