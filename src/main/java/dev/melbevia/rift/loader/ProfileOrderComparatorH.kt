package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelColumn
import kotlin.comparisons.compareValues

internal class ProfileOrderComparatorH(
    private val list: List<IntelColumn>
) : Comparator<IntelColumn> {
    /**
     * Ordering follows list positions; each indexOf scan makes a compare cost O(list size).
     */
    override fun compare(a: IntelColumn, b: IntelColumn): Int =
        compareValues(list.indexOf(a), list.indexOf(b))
}
