/*
 * Holds one map region record decoded with kotlinx.serialization, where SerialName maps each
 * source key onto a property and the nested Name carries the per-language names.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.Position
import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "_key" entry becomes id; properties without a default must be present or decoding fails,
 * while nullable ones with null defaults may be absent.
 */
@Serializable
data class MapRegion(
    @SerialName("_key")
    val id: Long,

    @SerialName("constellationIDs")
    val constellationIDs: List<Long>,

    val description: TranslatedString? = null,

    @SerialName("factionID")
    val factionId: Long? = null,

    val name: Name,

    @SerialName("nebulaID")
    val nebulaId: Long,

    val position: Position,

    @SerialName("wormholeClassID")
    val wormholeClassId: Long? = null
) {
    /**
     * Only en is required here; any other language key missing from the input decodes as null.
     */
    @Serializable
    data class Name(
        @SerialName("de")
        val de: String? = null,

        @SerialName("en")
        val en: String,

        @SerialName("es")
        val es: String? = null,

        @SerialName("fr")
        val fr: String? = null,

        @SerialName("ja")
        val ja: String? = null,

        @SerialName("ko")
        val ko: String? = null,

        @SerialName("ru")
        val ru: String? = null,

        @SerialName("zh")
        val zh: String? = null
    )
}
