package dev.melbevia.rift.loader

import dev.melbevia.rift.settings.persistence.IntelColumn
import kotlin.comparisons.compareValues

internal class ProfileOrderComparatorG(
    private val list: List<IntelColumn>
) : Comparator<IntelColumn> {
    /**
     * Columns missing from list get index -1 and sort first; with list [A, B], a missing C sorts
     * before A.
     */
    override fun compare(a: IntelColumn, b: IntelColumn): Int =
        compareValues(list.indexOf(a), list.indexOf(b))
}
