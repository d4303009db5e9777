/*
 * Pairs an id with its resolved name and the category ESI gave it.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniverseName(
    @SerialName("category")
    val category: UniverseCategory,
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
)
