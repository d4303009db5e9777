/*
 * Holds a flat, immutable snapshot of one character's identity, corporation, alliance, standing,
 * titles and labels, with nullable fields for data a character may lack, encodable through
 * kotlinx.serialization.
 */
package dev.melbevia.rift.notifications.history

import dev.melbevia.rift.standings.Standing
import kotlinx.serialization.Serializable

/**
 * The plugin builds the serializer from these constructor properties, so renaming a property
 * changes its serialized key, and Standing must itself be serializable.
 */
@Serializable
data class StoredCharacterDetails(
    val characterId: Int,
    val name: String,
    val corporationId: Int,
    val corporationName: String,
    val corporationTicker: String,
    val corporationRoles: List<String>,
    val allianceId: Int?,
    val allianceName: String?,
    val allianceTicker: String?,
    val standing: Float,
    val standingLevel: Standing,
    val corporationTitle: String?,
    val title: String?,
    val achievementScore: Int,
    val characterLabels: List<String>,
    val corporationLabels: List<String>,
    val allianceLabels: List<String>,
    val birthday: Long,
    val factionId: Int?,
    val securityStatus: Double?,
)
