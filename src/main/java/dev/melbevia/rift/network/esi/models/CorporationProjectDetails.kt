package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Expires and finished are absent while the project has no end set or is still running.
 */
@Serializable
data class CorporationProjectDetails(
    @Serializable(with = InstantSerializer::class)
    val created: Instant,
    val description: String,
    @Serializable(with = InstantSerializer::class)
    val expires: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val finished: Instant? = null,
)
