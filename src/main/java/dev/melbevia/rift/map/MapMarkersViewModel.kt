/*
 * Keeps the map markers in the settings store and derives the list state by combining the settings
 * flow with two in-memory flows: the hidden groups and the selected marker id. Deleting, pinning,
 * showing or hiding, and renaming write through settings.update, while filtering and selecting
 * change only the local flows. Either way, the combine in init rebuilds the whole state, and no
 * other code writes mutableState. Hidden groups and the selection are not saved.
 */
package dev.melbevia.rift.map

import dev.melbevia.rift.BaseViewModel
import dev.melbevia.rift.settings.persistence.MapMarker
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import java.util.UUID

typealias Marker = MapMarker

/**
 * The map markers list over the settings' markers: every change is saved in settings. The group
 * filters say which groups the list shows; every group starts shown.
 */
class MapMarkersViewModel(private val settings: SettingsStore) : BaseViewModel() {

    /**
     * groups lists every distinct group, null included. filters holds the groups that are shown,
     * and markers holds only the markers of those groups.
     */
    data class MapMarkersUiState(
        val markers: List<Marker> = emptyList(),
        val groups: List<String?> = emptyList(),
        val filters: Set<String?> = emptySet(),
        val selectedMarkerId: UUID? = null,
    )

    /**
     * The flow stores hidden groups rather than shown ones, so a group that first appears in
     * settings is shown by default.
     */
    private val hiddenGroups = MutableStateFlow<Set<String?>>(emptySet())
    private val selectedMarkerId = MutableStateFlow<UUID?>(null)
    private val mutableState = MutableStateFlow(MapMarkersUiState())
    val state: StateFlow<MapMarkersUiState> = mutableState.asStateFlow()

    init {
        combine(settings.settingsFlow, hiddenGroups, selectedMarkerId) { model, hidden, selected ->
            val groups = model.mapMarkers.map { it.group }.distinct()
            // With groups [null, "A", "B"] and hidden {"B"}, filters is {null, "A"}. A hidden
            // group that no longer exists stays in hiddenGroups, so it is still hidden if it comes
            // back.
            val filters = groups.toSet() - hidden
            mutableState.value = MapMarkersUiState(
                markers = model.mapMarkers.filter { it.group in filters },
                groups = groups,
                filters = filters,
                selectedMarkerId = selected,
            )
        }.launchIn(viewModelScope)
    }

    /**
     * A click on a row selects its marker, or clears the selection when it was selected.
     */
    fun onMarkerClick(id: UUID) {
        // A second click on the selected marker clears the selection; a click on any other marker
        // selects it.
        selectedMarkerId.value = if (selectedMarkerId.value == id) null else id
    }

    /**
     * Selects the marker (the row's select and edit buttons); the selected row edits the marker's name.
     */
    fun onSelectMarker(id: UUID) {
        selectedMarkerId.value = id
    }

    fun onDeleteMarker(id: UUID) {
        settings.update { model -> model.copy(mapMarkers = model.mapMarkers.filter { it.id != id }) }
    }

    fun onToggleMarkerPinned(id: UUID) = updateMarker(id) { it.copy(isPinned = !it.isPinned) }

    fun onMarkerVisibilityChanged(id: UUID, isVisible: Boolean) = updateMarker(id) { it.copy(isVisible = isVisible) }

    fun onMarkerNameChanged(id: UUID, name: String) = updateMarker(id) { it.copy(label = name) }

    /**
     * Shows the group's markers when [isEnabled], else hides them.
     */
    fun onFilterChanged(group: String?, isEnabled: Boolean) {
        // Set plus and minus make this idempotent: enabling a group that is not hidden, or hiding
        // one twice, leaves the set unchanged.
        hiddenGroups.value = if (isEnabled) hiddenGroups.value - group else hiddenGroups.value + group
    }

    private fun updateMarker(id: UUID, transform: (MapMarker) -> MapMarker) {
        // Only the marker with a matching id is transformed. An unknown id leaves the list
        // unchanged, but update is still called.
        settings.update { model -> model.copy(mapMarkers = model.mapMarkers.map { if (it.id == id) transform(it) else it }) }
    }
}
