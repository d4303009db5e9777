package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * Decoding needs a "roles" string array; with no default, a missing key fails.
 */
@Serializable
data class CharactersIdRoles(
    val roles: List<String>,
)
