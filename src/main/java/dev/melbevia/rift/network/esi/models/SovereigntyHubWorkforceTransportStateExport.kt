/*
 * Holds a workforce export amount and solar system ID; both are required, so decoding fails if
 * either is absent.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransportStateExport(
    val amount: Int,
    @SerialName("solar_system_id")
    val solarSystemId: Int,
)
