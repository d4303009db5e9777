/*
 * Three list building blocks drawn in theme colors: a lazy column with a scrollbar, a
 * checkbox-style filter row, and one selectable row of a dropdown. Each one passes its click
 * straight to a caller callback. None keeps state of its own apart from the list's scroll
 * position. Hover feedback comes from hoverBackground instead of a ripple, so every clickable here
 * passes null for both the interaction source and the indication.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.ScrollbarStyle
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor

/**
 * A lazy column with the theme's scrollbar at its right edge.
 */
@Composable
fun LazyColumnList(content: LazyListScope.() -> Unit) {
    // One state object drives both the list and the scrollbar adapter, so dragging the bar scrolls
    // the list and scrolling the list moves the bar.
    val state = rememberLazyListState()
    Box {
        // The 8 dp end padding keeps items clear of the 6 dp scrollbar that the Box lays over the
        // right edge.
        LazyColumn(state = state, modifier = Modifier.padding(end = 8.dp), content = content)
        VerticalScrollbar(
            adapter = rememberScrollbarAdapter(state),
            modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight(),
            style = ScrollbarStyle(
                minimalHeight = 16.dp,
                thickness = 6.dp,
                shape = RectangleShape,
                hoverDurationMillis = 300,
                unhoverColor = ThemeAccessor.colors.scrollbar,
                hoverColor = ThemeAccessor.colors.scrollbarHover,
            ),
        )
    }
}

/**
 * A filter that a click turns on or off: [onClick] receives the new state, true when the item is
 * no longer [filtered] out.
 */
@Composable
fun FilterItem(
    label: String,
    filtered: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current filtered value is passed through unchanged: with filtered = true a click reports
    // true, meaning the item is to be shown again, and with false it reports false. Padding comes
    // after clickable, so the padded area takes clicks too.
    Row(
        modifier = modifier
            .hoverBackground()
            .clickable(interactionSource = null, indication = null) { onClick(filtered) }
            .padding(horizontal = Spacing.medium, vertical = Spacing.small),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 12 dp square with a 1 dp border. Its inner area, inset by 2 dp, is filled with the
        // primary color only when the item is not filtered out.
        Box(
            Modifier.size(12.dp)
                .border(1.dp, ThemeAccessor.colors.borderSelected)
                .padding(2.dp)
                .background(if (filtered) Color.Transparent else ThemeAccessor.colors.primary)
                .fillMaxWidth(),
        )
        Text(label, style = if (filtered) ThemeAccessor.typography.bodyDisabled else ThemeAccessor.typography.bodyPrimary)
    }
}

/**
 * One entry of a dropdown's list: [itemView] draws [item], the [selected] one highlighted; a click
 * selects it and closes the dropdown.
 */
@Composable
fun dropdownItem(
    item: Any?,
    itemView: @Composable (Any?) -> Unit,
    selected: Any?,
    onSelect: (Any?) -> Any?,
    onDismiss: () -> Any?,
    labelOf: (Any?) -> Any?,
) {
    // Modifiers apply in order, so the hover tint is drawn over the selected background and the
    // padding sits inside the coloured, clickable area. Selection is decided with ==, so an item
    // equal to selected is highlighted even if it is a different instance.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (item == selected) ThemeAccessor.colors.menuItemSelected else Color.Transparent)
            .hoverBackground()
            .clickable(interactionSource = null, indication = null) {
                // onSelect runs before onDismiss, so the new value is handed over before the
                // dropdown is closed.
                onSelect(item)
                onDismiss()
            }
            .semantics { contentDescription = labelOf(item).toString() }
            .padding(Spacing.medium),
    ) {
        itemView(item)
    }
}
