/*
 * Orders values ascending by their ItemDetails.Count count; any argument that is not a Count makes
 * the cast throw.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.ItemDetails

public class IntKeyComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aCount = (a as ItemDetails.Count).count()
        val bCount = (b as ItemDetails.Count).count()
        return compareValues(aCount, bCount)
    }
}
