package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * ISK put up for the project and what is left of it.
 */
@Serializable
data class CorporationProjectReward(
    val initial: Double,
    val remaining: Double,
)
