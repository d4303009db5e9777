/*
 * Holds the decoded list of a character's operations, each entry wrapping only its string id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * A character's mercenary tactical operations, by id; the details come from their own endpoint.
 */
@Serializable
data class CharactersIdMercenaryTacticalOperations(
    val operations: List<Operation>,
) {
    @Serializable
    data class Operation(val id: String)
}
