/*
 * Holds an alliance's sovereignty claim on a system, mapping snake_case keys to Kotlin properties,
 * with nested development and hub records.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * No field has a default, so decoding fails if any key is missing; claimed_since is read through
 * InstantSerializer into an Instant.
 */
@Serializable
data class SovereigntySystemClaimAlliance(
    @SerialName("alliance_id")
    val allianceId: Int,
    @SerialName("corporation_id")
    val corporationId: Int,
    @SerialName("claimed_since")
    @Serializable(InstantSerializer::class)
    val claimedSince: Instant,
    @SerialName("development")
    val development: SovereigntySystemClaimAllianceDevelopment,
    @SerialName("is_capital_system")
    val isCapitalSystem: Boolean,
    @SerialName("sovereignty_hub")
    val sovereigntyHub: SovereigntySystemClaimAllianceSovereigntyHub,
)
