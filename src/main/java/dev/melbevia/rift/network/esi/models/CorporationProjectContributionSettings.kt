package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Limits on contributing; each one is absent when the project sets none.
 */
@Serializable
data class CorporationProjectContributionSettings(
    @SerialName("participation_limit") val participationLimit: Long? = null,
    @SerialName("reward_per_contribution") val rewardPerContribution: Double? = null,
    @SerialName("submission_limit") val submissionLimit: Long? = null,
    @SerialName("submission_multiplier") val submissionMultiplier: Double? = null,
)
