/*
 * Serializable killmail victim ids; any of the three may be null.
 */
package dev.melbevia.rift.notifications.history

import kotlinx.serialization.Serializable

@Serializable
data class StoredKillmailVictim(
    val characterId: Int?,
    val corporationId: Int?,
    val allianceId: Int?,
)
