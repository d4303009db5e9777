/*
 * Decodes meta group records with kotlinx.serialization, mapping the "_key" and "iconID" keys onto
 * id and iconId; nullable fields default to null so absent keys still decode, while name must be
 * present.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaGroup(
    @SerialName("_key") val id: Long,
    val color: Color? = null,
    val description: Description? = null,
    @SerialName("iconID") val iconId: Long? = null,
    val iconSuffix: String? = null,
    val name: Name,
) {
    /**
     * All three channels are required whenever a color object appears.
     */
    @Serializable
    data class Color(
        val b: Double,
        val g: Double,
        val r: Double,
    )

    /**
     * Every language key is required; if one is missing, decoding fails.
     */
    @Serializable
    data class Description(
        val de: String,
        val en: String,
        val es: String,
        val fr: String,
        val ja: String,
        val ko: String,
        val ru: String,
        val zh: String,
    )

    /**
     * Has the same language keys as Description, but is mandatory on MetaGroup.
     */
    @Serializable
    data class Name(
        val de: String,
        val en: String,
        val es: String,
        val fr: String,
        val ja: String,
        val ko: String,
        val ru: String,
        val zh: String,
    )
}
