/*
 * Orders intel columns by their position in a given list, so the scanner shows its enabled columns
 * in the configured order; compareValues compares the two indices.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelColumn
import kotlin.comparisons.compareValues

internal class ColumnOrderComparator(
    private val list: List<IntelColumn>
) : Comparator<IntelColumn> {
    /**
     * Columns missing from list get index -1 and sort before all listed ones; a duplicate uses its
     * first position. With list [A, B], a missing C sorts before A.
     * Ordering follows list positions; each indexOf scan makes a compare cost O(list size).
     */
    override fun compare(a: IntelColumn, b: IntelColumn): Int =
        compareValues(list.indexOf(a), list.indexOf(b))
}
