package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A character's public information, `GET /characters/{character_id}/`.
 */
@Serializable
data class CharactersIdCharacter(
    @SerialName("name") val name: String,
    @SerialName("corporation_id") val corporationId: Int,
    @SerialName("alliance_id") val allianceId: Int? = null,
    @SerialName("birthday") val birthday: String? = null,
    @SerialName("security_status") val securityStatus: Double? = null,
)
