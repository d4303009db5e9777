/*
 * Serializable record of an id and planetId, which JSON names planet_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MercenaryDen(
    val id: Long,
    @SerialName("planet_id") val planetId: Long,
)
