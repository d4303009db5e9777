package dev.melbevia.rift.settings.persistence

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.network.ColorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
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

object UuidSerializer : KSerializer<UUID> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.UUID", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
