package dev.melbevia.rift.settings.persistence

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.jukebox.data.UuidSerializer
import dev.melbevia.rift.network.ColorSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * A marker the player placed on a solar system of the map; [iconKey] names an icon of the icon
 * map, and a null [group] is the default group.
 */
@Serializable
data class MapMarker(
    @Serializable(with = UuidSerializer::class)
    val id: UUID = UUID.randomUUID(),
    val systemId: Int,
    val label: String,
    @Serializable(with = ColorSerializer::class)
    val color: Color? = null,
    val iconKey: String = "",
    val group: String? = null,
    val isPinned: Boolean = false,
    val isVisible: Boolean = true,
)
