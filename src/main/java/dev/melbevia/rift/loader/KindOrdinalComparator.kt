/*
 * Orders ItemDetails.Kinded values ascending by their kind's enum ordinal, so the enum's
 * declaration order decides the result.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.ItemDetails

public class KindOrdinalComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aOrdinal = (a as ItemDetails.Kinded).kind().ordinal
        val bOrdinal = (b as ItemDetails.Kinded).kind().ordinal
        return compareValues(aOrdinal, bOrdinal)
    }
}
