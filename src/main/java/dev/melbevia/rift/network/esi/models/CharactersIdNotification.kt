package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * One of a character's notifications from `/characters/{id}/notifications/`; [text] holds its
 * details as YAML.
 */
@Serializable
data class CharactersIdNotification(
    @SerialName("sender_id")
    val senderId: Long,
    @SerialName("sender_type")
    val senderType: EntityType,
    @SerialName("text")
    val text: String? = null,
    @SerialName("timestamp")
    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant,
    @SerialName("type")
    val type: String,
)
