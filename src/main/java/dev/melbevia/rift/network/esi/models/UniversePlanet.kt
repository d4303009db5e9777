/*
 * A planet's id and name, along with the id of the system that holds it.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniversePlanet(
    @SerialName("planet_id") val planetId: Long,
    val name: String,
    @SerialName("system_id") val systemId: Int,
)
