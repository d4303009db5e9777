package dev.melbevia.rift.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class LazyItemContent(
    private val items: List<Any?>,
    private val itemView: (Any?, Any?, Any?) -> Any?,
    private val selected: Any?,
    private val onSelect: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    private val labelOf: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The item is looked up by position i; scope and changed are not forwarded, only composer
     * reaches dropdownItem.
     */
    override fun invoke(scope: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        val item = items[i]
        dropdownItem(item, itemView, selected, onSelect, onDismiss, labelOf, composer)
    }
}
