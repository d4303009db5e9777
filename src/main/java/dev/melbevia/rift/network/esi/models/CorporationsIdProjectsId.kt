/*
 * Holds one corporation project decoded by kotlinx.serialization; contribution settings and reward
 * default to null when absent, and last_modified is parsed into an Instant through
 * InstantSerializer.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * JSON keys match property names except contribution and last_modified; a missing property without
 * a default makes decoding fail.
 */
@Serializable
data class CorporationsIdProjectsId(
    val configuration: CorporationProjectConfiguration,
    @SerialName("contribution") val contributionSettings: CorporationProjectContributionSettings? = null,
    val creator: CorporationProjectCreator,
    val details: CorporationProjectDetails,
    val id: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("last_modified") val lastModified: Instant,
    val name: String,
    val progress: CorporationProjectProgress,
    val reward: CorporationProjectReward? = null,
    val state: CorporationProjectState,
)
