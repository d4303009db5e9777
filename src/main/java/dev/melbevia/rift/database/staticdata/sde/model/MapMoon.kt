/*
 * Describes one moon record for decoding with kotlinx.serialization, with its attribute and
 * statistics groups as nested classes.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys _key, orbitID, solarSystemID and typeID are mapped onto camel-case properties.
 * Properties with a null default may be missing from the input, while any other missing key makes
 * decoding fail.
 */
@Serializable
data class MapMoon(
    @SerialName("_key")
    val id: Long,
    val attributes: Attributes,
    val celestialIndex: Long,
    val npcStationIDs: List<Long>? = null,
    @SerialName("orbitID")
    val orbitId: Long,
    val orbitIndex: Long,
    val position: Position,
    val radius: Double,
    @SerialName("solarSystemID")
    val solarSystemId: Long,
    val statistics: Statistics? = null,
    @SerialName("typeID")
    val typeId: Long,
    val uniqueName: TranslatedString? = null,
) {
    /**
     * None of these three values has a default, so each must appear in the input.
     */
    @Serializable
    data class Attributes(
        val heightMap1: Long,
        val heightMap2: Long,
        val shaderPreset: Long,
    )

    /**
     * The whole group may be missing from a moon, but inside it only massGas may be left out.
     */
    @Serializable
    data class Statistics(
        val density: Double,
        val eccentricity: Double,
        val escapeVelocity: Double,
        val locked: Boolean,
        val massDust: Double,
        val massGas: Double? = null,
        val orbitPeriod: Double,
        val orbitRadius: Double,
        val pressure: Double,
        val rotationRate: Double,
        val spectralClass: String,
        val surfaceGravity: Double,
        val temperature: Double,
    )
}
