package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * A character's part in a freelance job: what it contributed and its state in the job.
 */
@Serializable
data class FreelanceJobParticipation(
    val contribution: Long,
    val state: String,
)
