package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Workforce that a system currently sends into the hub.
 */
@Serializable
data class SovereigntyHubWorkforceTransportStateImportSource(
    val amount: Int,
    @SerialName("solar_system_id")
    val solarSystemId: Int,
)
