package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.network.esi.models.EntityType
import java.time.Instant

/**
 * A notification of the game: its type, its YAML [details], the entity that sent it, and the
 * player's characters it concerns ([entityIds]) and that received it ([recipientIds]).
 */
data class Notification(
    val typeId: String,
    val details: String?,
    val entityType: EntityType,
    val entityId: Long,
    val entityIds: List<Int>,
    val recipientIds: List<Int>,
    val timestamp: Instant,
)
