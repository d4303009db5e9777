/*
 * Serializable pair of an office location and item type, mapped to snake_case JSON keys.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CorporationItemDeliveryParameter(
    @SerialName("corporation_office_location")
    val corporationOfficeLocation: CorporationOfficeLocation,
    @SerialName("item_type")
    val itemType: ItemType,
)
