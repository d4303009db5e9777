/*
 * Describes one constellation record decoded with kotlinx.serialization, linking it to its region
 * and solar system IDs.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps source keys such as "_key" to these properties, and absent factionID or
 * wormholeClassID keys decode as null.
 */
@Serializable
data class MapConstellation(
    @SerialName("_key")
    val id: Long,
    @SerialName("factionID")
    val factionId: Long? = null,
    val name: Name,
    val position: Position,
    @SerialName("regionID")
    val regionId: Long,
    val solarSystemIDs: List<Long>,
    @SerialName("wormholeClassID")
    val wormholeClassId: Long? = null,
) {
    /**
     * Only en is required, and any other missing language decodes as null.
     */
    @Serializable
    data class Name(
        val de: String? = null,
        val en: String,
        val es: String? = null,
        val fr: String? = null,
        val ja: String? = null,
        val ko: String? = null,
        val ru: String? = null,
        val zh: String? = null,
    )
}
