/*
 * Serializable model holding an amount and a solar system id; the id uses the serialized name
 * solar_system_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransportConfigurationExport(
    val amount: Int,
    @SerialName("solar_system_id")
    val solarSystemId: Int,
)
