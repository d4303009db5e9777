/*
 * Orders lists of pairs by their smallest first component, truncated to Int: [(3,a),(1,b)] sorts
 * before [(2,c)] because 1 < 2.
 */
package dev.melbevia.rift.loader

public class MinPairComparator<T> : Comparator<List<T>> {
    override fun compare(a: List<T>, b: List<T>): Int {
        // minOf throws on an empty list.
        val aMin = (a as List<Pair<Number, Any?>>).minOf {
            it.first.toInt()
        }
        val bMin = (b as List<Pair<Number, Any?>>).minOf {
            it.first.toInt()
        }
        return compareValues(aMin, bMin)
    }
}
