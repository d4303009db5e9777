/*
 * Holds one solar system's sovereignty record, decoded by kotlinx.serialization from JSON whose ID
 * key is solar_system_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, claim is read from a JSON key named exactly claim.
 */
@Serializable
data class SovereigntySystem(
    @SerialName("solar_system_id") val systemId: Int,
    val claim: SovereigntySystemClaim,
)
