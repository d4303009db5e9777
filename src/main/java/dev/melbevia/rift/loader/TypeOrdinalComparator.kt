/*
 * Orders ItemDetails.Typed values ascending by their type's enum ordinal; a non-Typed argument
 * makes the cast throw.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.ItemDetails

public class TypeOrdinalComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aOrdinal = (a as ItemDetails.Typed).type().ordinal
        val bOrdinal = (b as ItemDetails.Typed).type().ordinal
        return compareValues(aOrdinal, bOrdinal)
    }
}
