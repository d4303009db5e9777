package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A type or a whole group of types that a project names; one of the ids is set.
 */
@Serializable
data class Item(
    @SerialName("group_id") val groupId: Int? = null,
    @SerialName("type_id") val typeId: Int? = null,
)
