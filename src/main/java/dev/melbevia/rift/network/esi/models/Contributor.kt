package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * A character who contributed to a project, with the amount contributed.
 */
@Serializable
data class Contributor(
    val id: Int,
    val name: String,
    val contributed: Long,
)
