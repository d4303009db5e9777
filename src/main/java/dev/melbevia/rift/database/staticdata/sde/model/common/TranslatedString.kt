/*
 * Holds one text per language code; decoding fails if any of the eight is missing or null.
 */
package dev.melbevia.rift.database.staticdata.sde.model.common

import kotlinx.serialization.Serializable

@Serializable
data class TranslatedString(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val ja: String,
    val ko: String,
    val ru: String,
    val zh: String,
)
