/*
 * Holds one NPC station record decoded with kotlinx.serialization, mapping input keys such as
 * "_key" and the "…ID" fields to Kotlin property names. Decoding fails if any field other than the
 * nullable celestialIndex and orbitIndex is missing.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins the input key, so renaming a property does not change the format it reads.
 */
@Serializable
data class NpcStation(
    @SerialName("_key") val id: Long,
    val celestialIndex: Long? = null,
    @SerialName("operationID") val operationId: Long,
    @SerialName("orbitID") val orbitId: Long,
    val orbitIndex: Long? = null,
    @SerialName("ownerID") val ownerId: Long,
    val position: Position,
    @SerialName("reprocessingEfficiency") val reprocessingEfficiency: Double,
    @SerialName("reprocessingHangarFlag") val reprocessingHangarFlag: Long,
    @SerialName("reprocessingStationsTake") val reprocessingStationsTake: Double,
    @SerialName("solarSystemID") val solarSystemId: Long,
    @SerialName("typeID") val typeId: Long,
    @SerialName("useOperationName") val useOperationName: Boolean,
)
