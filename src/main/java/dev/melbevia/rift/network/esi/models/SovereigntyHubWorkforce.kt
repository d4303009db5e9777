/*
 * Serializable pair of required Long workforce counts: allocated and available.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforce(
    val allocated: Long,
    val available: Long,
)
