package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.database.staticdata.esistatic.DogmaAttribute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item type: its name, group and dogma attributes (meta group and tech level among them).
 */
@Serializable
data class UniverseType(
    @SerialName("type_id") val typeId: Int,
    val name: String,
    @SerialName("group_id") val groupId: Int,
    @SerialName("dogma_attributes") val dogmaAttributes: List<DogmaAttribute> = emptyList(),
)

/**
 * An item group and the category it belongs to.
 */
@Serializable
data class UniverseGroup(
    @SerialName("group_id") val groupId: Int,
    val name: String,
    @SerialName("category_id") val categoryId: Int,
)
