/*
 * Decodes one planet record with kotlinx.serialization into an immutable data class, with nested
 * Attributes and Statistics holding grouped sub-objects. Fields without a default must appear in
 * the input or decoding fails.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id comes from the "_key" entry; the three ID lists and uniqueName become null when absent,
 * not empty.
 */
@Serializable
data class MapPlanet(
    @SerialName("_key")
    val id: Long,
    val asteroidBeltIDs: List<Long>? = null,
    val attributes: Attributes,
    val celestialIndex: Long,
    val moonIDs: List<Long>? = null,
    @SerialName("npcStationIDs")
    val npcStationIDs: List<Long>? = null,
    @SerialName("orbitID")
    val orbitId: Long,
    val position: Position,
    val radius: Long,
    @SerialName("solarSystemID")
    val solarSystemId: Long,
    val statistics: Statistics,
    @SerialName("typeID")
    val typeId: Long,
    val uniqueName: TranslatedString? = null,
) {
    /**
     * All four fields are required, having no defaults.
     */
    @Serializable
    data class Attributes(
        val heightMap1: Long,
        val heightMap2: Long,
        val population: Boolean,
        val shaderPreset: Long,
    )

    /**
     * Only massGas, orbitPeriod, orbitRadius and surfaceGravity may be absent (read as null); the
     * other nine are required.
     */
    @Serializable
    data class Statistics(
        val density: Double,
        val eccentricity: Double,
        val escapeVelocity: Double,
        val locked: Boolean,
        val massDust: Double,
        val massGas: Double? = null,
        val orbitPeriod: Double? = null,
        val orbitRadius: Double? = null,
        val pressure: Double,
        val rotationRate: Double,
        val spectralClass: String,
        val surfaceGravity: Double? = null,
        val temperature: Double,
    )
}
