/*
 * Turns a list index into one marker row. The marker at that index is compared with the state's
 * selected id, and each id-taking callback is wrapped into a zero- or one-argument lambda bound to
 * that marker's id. All of these, with the state's filters, are then passed to MarkerItemRow.
 */
package dev.melbevia.rift.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.UUID

/**
 * Renders one marker row of the markers list, binding each callback to the marker's id.
 */
class MarkerListItemRenderer(
    private val items: List<Marker>,
    private val state: MapMarkersViewModel.MapMarkersUiState,
    private val onClick: (UUID) -> Unit,
    private val onEdit: (UUID) -> Unit,
    private val onDelete: (UUID) -> Unit,
    private val onPin: (UUID) -> Unit,
    private val onVisibilityChanged: (UUID, Boolean) -> Unit,
    private val onSelect: (UUID) -> Unit,
    private val onNameChanged: (UUID, String) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so callers must pass only
        // indices below the list size.
        val marker = items[index]
        val isSelected = marker.id == state.selectedMarkerId
        val filters = state.filters
        // Each wrapper is remembered keyed on both the callback and the marker, so a new lambda is
        // built only when either changes and the row sees stable parameters across recompositions.
        val onMarkerClick = remember(onClick, marker) { { onClick(marker.id) } }
        val onMarkerEdit =
            remember(onEdit, marker) { { onEdit(marker.id) } }
        val onMarkerDelete =
            remember(onDelete, marker) { { onDelete(marker.id) } }
        val onMarkerPin =
            remember(onPin, marker) { { onPin(marker.id) } }
        val onMarkerVisibilityChanged =
            remember(onVisibilityChanged, marker) { { visible: Boolean -> onVisibilityChanged(marker.id, visible) } }
        val onMarkerSelect =
            remember(onSelect, marker) { { onSelect(marker.id) } }
        val onMarkerNameChanged =
            remember(onNameChanged, marker) { { name: String -> onNameChanged(marker.id, name) } }
        MarkerItemRow(
            marker,
            isSelected,
            filters,
            onMarkerClick,
            onMarkerEdit,
            onMarkerDelete,
            onMarkerPin,
            onMarkerVisibilityChanged,
            onMarkerSelect,
            onMarkerNameChanged,
        )
    }
}
