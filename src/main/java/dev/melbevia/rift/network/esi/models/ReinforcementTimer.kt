/*
 * Holds a reinforcement timer's end instant, decoded from serialized data through
 * InstantSerializer.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class ReinforcementTimer(
    @Serializable(with = InstantSerializer::class)
    val end: Instant,
)
