package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * A project as the corporation's project list gives it; the details come from its own endpoint.
 */
@Serializable
data class CorporationProject(
    val id: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("last_modified") val lastModified: Instant,
    val name: String,
    val progress: CorporationProjectProgress,
    val reward: CorporationProjectReward? = null,
    val state: CorporationProjectState,
)
