/*
 * Wraps a view model as a (UUID) -> Unit so a marker id passed in reaches onToggleMarkerPinned.
 */
package dev.melbevia.rift.map

import java.util.UUID

/**
 * Function reference to [MapMarkersViewModel.onToggleMarkerPinned].
 */
internal class MarkerPinToggleRef(private val receiver: MapMarkersViewModel) : (UUID) -> Unit {
    fun togglePinned(uuid: UUID) = receiver.onToggleMarkerPinned(uuid)
    override fun invoke(uuid: UUID) = togglePinned(uuid)
}
