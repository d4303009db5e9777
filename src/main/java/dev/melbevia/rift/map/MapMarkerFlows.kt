/*
 * Turns the stream of stored settings into a stream of pinned map markers grouped by system id.
 * SettingsMarkersFlow narrows each settings value to its marker list, then GroupedMarkersFlow
 * filters, resolves icons and groups. Both are cold flows, so each collector of groupedMarkers
 * collects the settings flow anew and shares no state with other collectors.
 */
package dev.melbevia.rift.map

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.icons.resources.getIcons
import dev.melbevia.rift.icons.getMapMarkerPlaceBookmark
import dev.melbevia.rift.icons.resources.sources.BundledResources
import dev.melbevia.rift.settings.persistence.MapMarker
import dev.melbevia.rift.settings.persistence.SettingsModel
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.DrawableResource

class MapMarkerFlows(
    settingsStore: SettingsStore,
) {

    data class MarkerEntry(
        val systemId: Int,
        val label: String,
        val color: Color?,
        val icon: DrawableResource,
        val isPinned: Boolean,
    ) {
        override fun toString(): String =
            "MapMarker(systemId=$systemId, label=$label, color=$color, icon=$icon, isPinned=$isPinned)"
    }

    /**
     * Emits one map per settings value. Systems with no pinned markers get no key, and an empty
     * marker list gives an empty map.
     */
    val groupedMarkers: Flow<Map<Int, List<MarkerEntry>>> =
        SettingsMarkersFlow(settingsStore.settingsFlow).let(::GroupedMarkersFlow)

    private class SettingsMarkersFlow(
        private val source: Flow<SettingsModel>,
    ) : Flow<List<MapMarker>> {
        override suspend fun collect(collector: FlowCollector<List<MapMarker>>) {
            source.collect { settings ->
                collector.emit(settings.mapMarkers)
            }
        }
    }

    private class GroupedMarkersFlow(
        private val source: Flow<List<MapMarker>>,
    ) : Flow<Map<Int, List<MarkerEntry>>> {
        override suspend fun collect(
            collector: FlowCollector<Map<Int, List<MarkerEntry>>>,
        ) {
            // Only pinned markers get through, so isPinned is true in every emitted entry.
            source.collect { mapMarkers ->
                val entries = mapMarkers
                    .filter { it.isPinned }
                    .map { marker ->
                        val icons = getIcons(BundledResources)
                        // A key that is not in the icon map falls back to the place-bookmark
                        // drawable, so every entry has an icon.
                        val icon = icons[marker.iconKey] ?: getMapMarkerPlaceBookmark(BundledResources.source)
                        MarkerEntry(
                            systemId = marker.systemId,
                            label = marker.label,
                            color = marker.color,
                            icon = icon,
                            isPinned = marker.isPinned,
                        )
                    }
                    .groupBy { it.systemId }
                // groupBy keeps each system's markers in their settings order.
                collector.emit(entries)
            }
        }
    }

}
