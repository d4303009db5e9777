package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.NetworkResult

/**
 * One character's part in a job; each half is the failure when ESI could not tell it.
 */
data class CharacterJobParticipation(
    val characterId: Int,
    val name: String,
    val contribution: NetworkResult<Long>,
    val state: NetworkResult<String>,
)
