/*
 * Holds one star record decoded with kotlinx.serialization, mapping the source keys _key,
 * solarSystemID and typeID onto Kotlin property names, with the star's physical figures nested in
 * Statistics.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapStar(
    @SerialName("_key") val id: Long,
    val radius: Long,
    @SerialName("solarSystemID") val solarSystemId: Long,
    val statistics: Statistics,
    @SerialName("typeID") val typeId: Long,
) {
    companion object;

    /**
     * No field has a default, so decoding fails when any key is absent.
     */
    @Serializable
    data class Statistics(
        val age: Double,
        val life: Double,
        val luminosity: Double,
        val spectralClass: String,
        val temperature: Double,
    ) {
        companion object;
    }
}
