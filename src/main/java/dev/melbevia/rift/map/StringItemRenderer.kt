/*
 * Composes one group filter entry for a list index, passing the group value, null included, back
 * with each toggle.
 */
package dev.melbevia.rift.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.melbevia.rift.compose.FilterItem

/**
 * Renders one marker group filter item; a null group is shown as "Default".
 */
class StringItemRenderer(
    private val items: List<String?>,
    private val filters: Set<String?>,
    private val onFilterChanged: (String?, Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val item = items[index]
        // A group shows as filtered when absent from filters, so an empty set marks all filtered.
        FilterItem(
            label = item ?: "Default",
            filtered = item !in filters,
            onClick = remember(onFilterChanged, item) { { enabled: Boolean -> onFilterChanged(item, enabled) } },
        )
    }
}
