package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A character, corporation, alliance or faction that a project names; one of the ids is set.
 */
@Serializable
data class Identity(
    @SerialName("alliance_id") val allianceId: Int? = null,
    @SerialName("character_id") val characterId: Int? = null,
    @SerialName("corporation_id") val corporationId: Int? = null,
    @SerialName("faction_id") val factionId: Int? = null,
)
