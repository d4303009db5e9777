package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A character's public information, `GET /characters/{character_id}/`.
 */
@Serializable
data class CharactersIdCharacter(
    val name: String,
    @SerialName("corporation_id")
    val corporationId: Int,
    @SerialName("security_status")
    val securityStatus: Double? = null,
)
