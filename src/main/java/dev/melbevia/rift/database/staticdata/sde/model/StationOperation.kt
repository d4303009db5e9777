/*
 * Models one station operation record for kotlinx.serialization, mapping source keys such as
 * "_key" onto Kotlin property names, with nested types for the localized texts and the station
 * type pairs.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only description and stationTypes have defaults, so they become null when their keys are absent.
 * Any other missing field fails decoding.
 */
@Serializable
data class StationOperation(
    @SerialName("_key") val id: Long,
    @SerialName("activityID") val activityId: Long,
    val border: Double,
    val corridor: Double,
    val description: Description? = null,
    val fringe: Double,
    val hub: Double,
    val manufacturingFactor: Double,
    val operationName: OperationName,
    val ratio: Double,
    val researchFactor: Double,
    val services: List<Long>,
    val stationTypes: List<StationType>? = null,
) {
    /**
     * Each entry keeps a raw "_key"/"_value" pair of longs.
     */
    @Serializable
    data class StationType(
        @SerialName("_key") val key: Long,
        @SerialName("_value") val value: Long,
    )

    /**
     * The description has the same languages as the operation name.
     */
    typealias Description = OperationName

    /**
     * Only en is required, so a present description or name without English fails decoding. Other
     * languages fall back to null.
     */
    @Serializable
    data class OperationName(
        @SerialName("de") val de: String? = null,
        @SerialName("en") val en: String,
        @SerialName("es") val es: String? = null,
        @SerialName("fr") val fr: String? = null,
        @SerialName("ja") val ja: String? = null,
        @SerialName("ko") val ko: String? = null,
        @SerialName("ru") val ru: String? = null,
        @SerialName("zh") val zh: String? = null,
    )
}
