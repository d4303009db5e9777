/*
 * Describes a system's sovereignty claim; all three fields default to null when absent from the
 * input.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SovereigntySystemClaim(
    val faction: SovereigntySystemClaimFaction? = null,
    val alliance: SovereigntySystemClaimAlliance? = null,
    val unclaimed: Boolean? = null,
)
