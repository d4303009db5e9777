/*
 * Renders the given accounts as ListItemRow entries in the insight's color, ordered by type and
 * then by name.
 */
package dev.melbevia.rift.wallet.insights

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.data.InsightsData

@Composable
private fun FlowRowScope.SortedItemsRow(items: List<Account.ListItem>, insights: InsightsData.ItemData) {
    // Sorting makes a new list, so the caller's list keeps its order.
    items.sortedWith(compareBy({ it.type }, { it.name })).forEach {
        ListItemRow(
            item = it,
            color = insights.color,
        )
    }
}
