package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * The claimed system's development indices.
 */
@Serializable
data class SovereigntySystemClaimAllianceDevelopment(
    val industrial: Int,
    val military: Int,
    val strategic: Int,
)
