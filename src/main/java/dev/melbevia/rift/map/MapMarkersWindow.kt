/*
 * MarkerItemRow draws one marker, and MapMarkersContent builds the window from
 * MapMarkersViewModel's state and MapMarkerFlows' groupedMarkers. The window stacks a groups list
 * and a markers list, which split the free height by weights 1 and 2, then a pinned section with
 * one row per system. Every click goes to a view model member reference remembered per view model.
 * The view model saves the change in settings, and the new state flows back here.
 */
package dev.melbevia.rift.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.LazyColumnList
import dev.melbevia.rift.compose.hoverBackground
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import org.jetbrains.compose.resources.painterResource

/**
 * One marker of the markers list: its name (a field while it is selected) and its buttons.
 */
@Composable
fun MarkerItemRow(
    marker: Marker,
    isSelected: Boolean,
    filters: Set<String?>,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onPin: () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
    onSelect: () -> Unit,
    onNameChanged: (String) -> Unit,
) {
    // Modifiers apply outside in, so the padding sits inside the clickable and hover area and the
    // whole padded row reacts.
    Row(
        modifier = Modifier.hoverBackground().clickable(onClick = onClick).padding(Spacing.small),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected row shows an editable field. Each keystroke goes to onNameChanged, and the
        // field shows marker.label, so the text changes only when the saved marker comes back in
        // the state.
        if (isSelected) {
            TextField(value = marker.label, onValueChange = onNameChanged, modifier = Modifier.size(160.dp, 48.dp))
        } else {
            // The group suffix appears only when more than one group is shown, and a null group
            // reads as "Default". With filters {null, "A"}, a marker named "X" with no group reads
            // "X (Default)".
            val group = if (filters.size > 1) " (${marker.group ?: "Default"})" else ""
            Text("${marker.label}$group", style = ThemeAccessor.typography.bodyPrimary)
        }
        Button(text = "Select", type = ButtonType.Secondary, onClick = onSelect)
        Button(text = "Edit", type = ButtonType.Secondary, onClick = onEdit)
        Button(text = if (marker.isPinned) "Unpin" else "Pin", type = ButtonType.Secondary, onClick = onPin)
        // The button sends the opposite of the current visibility, so one button both hides and
        // shows.
        Button(text = if (marker.isVisible) "Hide" else "Show", type = ButtonType.Secondary, onClick = { onVisibilityChanged(!marker.isVisible) })
        Button(text = "Delete", type = ButtonType.Negative, onClick = onDelete)
    }
}

/**
 * The map markers window: the group filters, the markers list, and the pinned markers by system.
 */
@Composable
fun MapMarkersContent() {
    val viewModel = koin.get<MapMarkersViewModel>()
    val flows = koin.get<MapMarkerFlows>()
    val state by viewModel.state.collectAsState()
    // pinned starts as an empty map, so the pinned section is empty until groupedMarkers first
    // emits.
    val pinned by flows.groupedMarkers.collectAsState(emptyMap())
    Column(Modifier.padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        Text("Groups", style = ThemeAccessor.typography.bodyHighlighted)
        val groups = StringItemRenderer(state.groups, state.filters, remember(viewModel) { viewModel::onFilterChanged })
        Box(Modifier.weight(1f)) {
            LazyColumnList {
                items(state.groups.size, contentType = GroupListItemMapper(GroupNullVoidFunction, state.groups)) { index ->
                    with(groups) { renderItem(index) }
                }
            }
        }
        Text("Markers", style = ThemeAccessor.typography.bodyHighlighted)
        // onEdit and onSelect both go to onSelectMarker, which always selects, while onClick goes
        // to onMarkerClick, which toggles the selection.
        val markers = MarkerListItemRenderer(
            items = state.markers,
            state = state,
            onClick = remember(viewModel) { viewModel::onMarkerClick },
            onEdit = remember(viewModel) { viewModel::onSelectMarker },
            onDelete = remember(viewModel) { viewModel::onDeleteMarker },
            onPin = remember(viewModel) { MarkerPinToggleRef(viewModel) },
            onVisibilityChanged = remember(viewModel) { viewModel::onMarkerVisibilityChanged },
            onSelect = remember(viewModel) { viewModel::onSelectMarker },
            onNameChanged = remember(viewModel) { viewModel::onMarkerNameChanged },
        )
        Box(Modifier.weight(2f)) {
            LazyColumnList {
                // Rows are keyed by marker id, so a row keeps its composition, including an open
                // name field, when markers are added, removed or filtered.
                items(state.markers.size, key = MarkerListItemMapper({ it.id }, state.markers), contentType = ListItemMapper(NullVoidFunction, state.markers)) { index ->
                    with(markers) { renderItem(index) }
                }
            }
        }
        Text("Pinned", style = ThemeAccessor.typography.bodyHighlighted)
        // Each map entry becomes one row that starts with the system id, followed by an icon and
        // label for each entry.
        pinned.forEach { (systemId, entries) ->
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small), verticalAlignment = Alignment.CenterVertically) {
                Text("$systemId", style = ThemeAccessor.typography.bodySecondary)
                entries.forEach { entry ->
                    Image(painterResource(entry.icon), contentDescription = null, modifier = Modifier.size(16.dp))
                    // An entry with no colour uses the theme's primary text colour.
                    Text(entry.label, style = ThemeAccessor.typography.bodyPrimary.copy(color = entry.color ?: ThemeAccessor.colors.textPrimary))
                }
            }
        }
    }
}
