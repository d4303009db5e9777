package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A character's corporation, and its alliance and faction when it has them.
 */
@Serializable
data class CharacterAffiliation(
    @SerialName("character_id") val characterId: Int,
    @SerialName("corporation_id") val corporationId: Int,
    @SerialName("alliance_id") val allianceId: Int? = null,
    @SerialName("faction_id") val factionId: Int? = null,
)
