/*
 * Serializable model for one import source, holding only a solar system id under the serialized
 * name solar_system_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransportConfigurationImportSource(
    @SerialName("solar_system_id")
    val solarSystemId: Int,
)
