package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * A freelance job as the job lists give it; the details come from its own endpoint.
 */
@Serializable
data class FreelanceJob(
    val id: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("last_modified") val lastModified: Instant,
    val name: String,
    val progress: CorporationProjectProgress,
    val reward: CorporationProjectReward? = null,
    val state: FreelanceJobState,
)
