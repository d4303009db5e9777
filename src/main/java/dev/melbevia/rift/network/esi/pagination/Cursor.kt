package dev.melbevia.rift.network.esi.pagination

import kotlinx.serialization.Serializable

/**
 * The tokens of a cursor-paginated answer: "before" asks for older entries, "after" for newer ones.
 */
@Serializable
data class Cursor(
    val before: String? = null,
    val after: String? = null,
)
