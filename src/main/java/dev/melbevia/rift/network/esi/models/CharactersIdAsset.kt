package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of a character's assets. Its location is a station, a solar system, a structure, or
 * another item (a container or a ship) when [locationType] is "item".
 */
@Serializable
data class CharactersIdAsset(
    @SerialName("item_id") val itemId: Long,
    @SerialName("type_id") val typeId: Int,
    @SerialName("location_id") val locationId: Long,
    @SerialName("location_flag") val locationFlag: String,
    @SerialName("location_type") val locationType: String,
    val quantity: Int,
    @SerialName("is_singleton") val isSingleton: Boolean,
    @SerialName("is_blueprint_copy") val isBlueprintCopy: Boolean? = null,
)
