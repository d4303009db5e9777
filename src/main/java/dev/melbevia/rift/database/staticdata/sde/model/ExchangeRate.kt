/*
 * Holds one keyed numeric rate decoded from the `_key` and `_value` fields.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeRate(
    @SerialName("_key")
    val key: Long,
    @SerialName("_value")
    val value: Double,
)
