/*
 * One type's market price; averagePrice is null when ESI omits it for that type.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketPrice(
    @SerialName("type_id")
    val typeId: Int,
    @SerialName("average_price")
    val averagePrice: Double? = null,
)
