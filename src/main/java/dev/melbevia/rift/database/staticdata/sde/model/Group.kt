/*
 * Decodes a group record, taking its id from `_key` and its localized names from nested Name.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only iconId has a default, so it may be absent; any other missing field fails decoding.
 */
@Serializable
data class Group(
    @SerialName("_key")
    val id: Long,
    val anchorable: Boolean,
    val anchored: Boolean,
    @SerialName("categoryID")
    val categoryId: Long,
    val fittableNonSingleton: Boolean,
    @SerialName("iconID")
    val iconId: Long? = null,
    val name: Name,
    val published: Boolean,
    val useBasePrice: Boolean,
) {
    /**
     * English is required; each other language may be missing and then becomes null.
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
