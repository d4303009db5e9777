/*
 * Renders one lazy-list row by fetching the element at a position and passing it, with the shared
 * selection and callbacks, to dropdownItem.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemContent(
    private val items: List<Any?>,
    private val itemView: @Composable (Any?) -> Unit,
    private val selected: Any?,
    private val onSelect: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    private val labelOf: (Any?) -> Any?,
) {
    /**
     * The item is looked up by position i.
     */
    @Composable
    fun LazyItemScope.renderItem(i: Int) {
        // An i outside the list throws here, before anything is rendered.
        val item = items[i]
        dropdownItem(item, itemView, selected, onSelect, onDismiss, labelOf)
    }
}
