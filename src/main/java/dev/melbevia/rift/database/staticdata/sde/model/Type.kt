/*
 * Holds one record decoded with kotlinx.serialization, mapping keys such as "_key" and those
 * ending in "ID" onto camel-case properties. Only id, groupId, name, portionSize and published are
 * required; every other field defaults to null when its key is absent.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the five required keys is missing, while absent optional keys simply
 * yield null, so callers must null-check those fields.
 */
@Serializable
data class Type(
    @SerialName("_key")
    val id: Long,
    val basePrice: Double? = null,
    val capacity: Double? = null,
    val description: Description? = null,
    @SerialName("factionID")
    val factionId: Long? = null,
    @SerialName("graphicID")
    val graphicId: Long? = null,
    @SerialName("groupID")
    val groupId: Long,
    @SerialName("iconID")
    val iconId: Long? = null,
    val isDynamicType: Boolean? = null,
    val isRepackable: Boolean? = null,
    @SerialName("marketGroupID")
    val marketGroupId: Long? = null,
    val mass: Double? = null,
    @SerialName("metaGroupID")
    val metaGroupId: Long? = null,
    val metaLevel: Long? = null,
    val name: Name,
    val packagedVolume: Double? = null,
    val portionSize: Long,
    val published: Boolean,
    @SerialName("raceID")
    val raceId: Long? = null,
    val radius: Double? = null,
    @SerialName("shipTreeGroupID")
    val shipTreeGroupId: Long? = null,
    @SerialName("soundID")
    val soundId: Long? = null,
    val techLevel: Long? = null,
    @SerialName("variationParentTypeID")
    val variationParentTypeId: Long? = null,
    val volume: Double? = null,
) {
    /**
     * Only "en" is required, so a present description object without it fails decoding. The
     * explicit names pin the keys, so renaming a property keeps the input format.
     */
    @Serializable
    data class Description(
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
        val zh: String? = null,
    )

    /**
     * Same shape as Description. Because name is required on Type, every decoded Type carries
     * English text.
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
        val zh: String? = null,
    )
}
