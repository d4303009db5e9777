package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The claim's sovereignty hub; the reinforcement timer is absent unless the hub is reinforced.
 */
@Serializable
data class SovereigntySystemClaimAllianceSovereigntyHub(
    val id: Long,
    @SerialName("reinforcement_timer")
    val reinforcementTimer: ReinforcementTimer? = null,
)
