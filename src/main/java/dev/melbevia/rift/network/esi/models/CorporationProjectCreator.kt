package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * The character who created the project.
 */
@Serializable
data class CorporationProjectCreator(
    val id: Int,
    val name: String,
)
