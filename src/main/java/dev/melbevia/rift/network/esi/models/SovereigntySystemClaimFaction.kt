/*
 * A system's sovereignty claim held by a faction, read from faction_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SovereigntySystemClaimFaction(
    @SerialName("faction_id")
    val factionId: Int,
)
