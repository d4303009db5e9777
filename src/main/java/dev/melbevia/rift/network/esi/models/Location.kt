package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A place that a project names, from a region down to a station or structure; one of the ids is set.
 */
@Serializable
data class Location(
    @SerialName("region_id") val regionId: Int? = null,
    @SerialName("constellation_id") val constellationId: Int? = null,
    @SerialName("solar_system_id") val solarSystemId: Int? = null,
    @SerialName("station_id") val stationId: Int? = null,
    @SerialName("structure_id") val structureId: Long? = null,
)
