/*
 * Decodes one dogma effect from the JSON keys effect_id and is_default; both are required because
 * neither property has a default.
 */
package dev.melbevia.rift.database.staticdata.esistatic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DogmaEffect(
    @SerialName("effect_id")
    val id: Int,
    @SerialName("is_default")
    val isDefault: Boolean,
)
