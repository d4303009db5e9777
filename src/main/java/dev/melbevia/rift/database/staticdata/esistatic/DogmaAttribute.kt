/*
 * Decodes one dogma attribute, reading the JSON key attribute_id into id next to its float value.
 */
package dev.melbevia.rift.database.staticdata.esistatic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DogmaAttribute(
    @SerialName("attribute_id")
    val id: Int,
    val value: Float,
)
