/*
 * Holds one stargate record decoded by kotlinx.serialization, mapping keys such as _key and typeID
 * to Kotlin properties; its destination is a nested pair of ids.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapStargate(
    @SerialName("_key")
    val id: Long,
    val destination: Destination,
    val position: Position,
    @SerialName("solarSystemID")
    val solarSystemId: Long,
    @SerialName("typeID")
    val typeId: Long,
) {
    /**
     * Pairs the target solar system id with the target stargate id.
     */
    @Serializable
    data class Destination(
        @SerialName("solarSystemID")
        val solarSystemId: Long,
        @SerialName("stargateID")
        val stargateId: Long,
    )
}
