/*
 * Tests map markers stored in settings. MapMarkerFlows groups the pinned markers by system and
 * resolves their icons; MapMarkersViewModel renames, pins and filters them; and
 * MarkerListItemRenderer's buttons call back with the id of their own row's marker. The three
 * markers are written into settings in init, before any test resolves a component, so the flows
 * and the view model start from them. The last test renders a single row, clicks its buttons by
 * their texts and records which callbacks fire.
 */
package dev.melbevia.rift.map

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.icons.getMapMarkerCombatSkull
import dev.melbevia.rift.icons.getMapMarkerPlaceBookmark
import dev.melbevia.rift.icons.resources.sources.BundledResources
import dev.melbevia.rift.settings.persistence.MapMarker
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.nio.file.Files
import java.util.UUID
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class MapMarkersTest {
    private val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    /**
     * Pinned, with an icon key that names a bundled icon.
     */
    private val skull = MapMarker(systemId = 30000142, label = "Camp", iconKey = "map_marker_combat_skull", isPinned = true)
    /**
     * Pinned in the same system, but its icon key matches no icon; it belongs to the Scouts group.
     */
    private val unknownIcon = MapMarker(systemId = 30000142, label = "Mystery", iconKey = "no_such_icon", isPinned = true, group = "Scouts")
    /**
     * Not pinned, in another system, also in the Scouts group.
     */
    private val unpinned = MapMarker(systemId = 30000144, label = "Later", group = "Scouts")

    init {
        settings.update { it.copy(mapMarkers = listOf(skull, unknownIcon, unpinned)) }
    }

    @AfterTest
    fun stop() = app.close()

    @Test
    fun `pinned markers group by system with their icons, and the view model's changes reach them`() = runBlocking {
        val flows = app.koin.get<MapMarkerFlows>()
        val grouped = flows.groupedMarkers.first()
        // Only system 30000142 appears, because the marker in 30000144 is not pinned.
        assertEquals(setOf(30000142), grouped.keys)
        // Markers keep their settings order, and the unknown icon key resolves to the
        // place-bookmark icon.
        assertEquals(
            listOf("Camp" to getMapMarkerCombatSkull(BundledResources.source), "Mystery" to getMapMarkerPlaceBookmark(BundledResources.source)),
            grouped.getValue(30000142).map { it.label to it.icon },
        )

        val viewModel = app.koin.get<MapMarkersViewModel>()
        // These calls pin Later, rename Camp and unpin Mystery.
        viewModel.onToggleMarkerPinned(unpinned.id)
        viewModel.onMarkerNameChanged(skull.id, "Gate camp")
        viewModel.onToggleMarkerPinned(unknownIcon.id)
        val regrouped = flows.groupedMarkers.first()
        // After the changes, Mystery drops out and Later joins under its own system.
        assertEquals(mapOf(30000142 to listOf("Gate camp"), 30000144 to listOf("Later")), regrouped.mapValues { (_, entries) -> entries.map { it.label } })

        viewModel.onFilterChanged("Scouts", false)
        // Switching Scouts off leaves only the ungrouped filter, written as null, and so only the
        // skull marker.
        assertEquals(listOf(skull.id), withTimeout(5_000) { viewModel.state.first { it.filters == setOf<String?>(null) } }.markers.map { it.id })
        viewModel.onFilterChanged("Scouts", true)
        // Switching Scouts back on restores all three markers.
        assertEquals(3, withTimeout(5_000) { viewModel.state.first { it.markers.size == 3 } }.markers.size)
        viewModel.clear()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun `a row's buttons act on its own marker`() {
        // Records each callback in order, naming the marker through label.
        val calls = mutableListOf<String>()
        val rows = listOf(skull, unpinned)
        val renderer = MarkerListItemRenderer(
            items = rows,
            state = MapMarkersViewModel.MapMarkersUiState(markers = rows),
            onClick = { calls += "click ${label(it, rows)}" },
            onEdit = { calls += "edit ${label(it, rows)}" },
            onDelete = { calls += "delete ${label(it, rows)}" },
            onPin = { calls += "pin ${label(it, rows)}" },
            onVisibilityChanged = { id, visible -> calls += "visible ${label(id, rows)} $visible" },
            onSelect = { calls += "select ${label(it, rows)}" },
            onNameChanged = { id, name -> calls += "rename ${label(id, rows)} $name" },
        )
        val scene = ImageComposeScene(700, 200, Density(1f)) {
            RiftTheme {
                LazyColumn {
                    // Only index 1 is rendered, the unpinned Later row, so every callback should
                    // name Later.
                    item { with(renderer) { renderItem(1) } }
                }
            }
        }
        scene.render()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Maps each node's joined Text to its bounds and skips nodes without text; if two nodes
        // share a text, toMap keeps the later one.
        val buttons = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .mapNotNull { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.let { it to node.boundsInRoot } }
            .toMap()
        // Each button gets a move, then a primary press and release at its centre, followed by a
        // render so the click is processed before the next one.
        listOf("Pin", "Hide", "Delete", "Edit", "Select").forEach { text ->
            val at = buttons.getValue(text).center
            scene.sendPointerEvent(PointerEventType.Move, at)
            scene.sendPointerEvent(PointerEventType.Press, at, button = PointerButton.Primary)
            scene.sendPointerEvent(PointerEventType.Release, at, button = PointerButton.Primary)
            scene.render()
        }
        scene.close()
        // Hide reports visibility false, and the calls follow the click order.
        assertEquals(listOf("pin Later", "visible Later false", "delete Later", "edit Later", "select Later"), calls)
    }

    /**
     * single fails if the id belongs to no row, or to more than one.
     */
    private fun label(id: UUID, rows: List<MapMarker>) = rows.single { it.id == id }.label
}
