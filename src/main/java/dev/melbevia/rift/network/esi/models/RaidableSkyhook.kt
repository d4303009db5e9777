package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A skyhook whose reagents can be raided, by the planet it orbits.
 */
@Serializable
data class RaidableSkyhook(
    @SerialName("planet_id") val planetId: Long,
    @SerialName("solar_system_id") val solarSystemId: Int,
)
