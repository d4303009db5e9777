/*
 * Decodes one pair of Long numbers from serialized fields named _key and _value.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Investor(
    @SerialName("_key")
    val key: Long,
    @SerialName("_value")
    val value: Long,
) {
    companion object
}
