/*
 * Decodes one freelance job's full record: its creator, descriptive details, progress, optional
 * reward and state, while the configuration is kept as an untyped JSON tree. Every timestamp
 * passes through InstantSerializer. Progress and reward reuse the corporation project types, so
 * job lists, job details and projects share one shape for those values.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import java.time.Instant

/**
 * A freelance job's details. The configuration stays raw JSON: its contribution method is parsed
 * by the program.
 */
@Serializable
data class FreelanceJobDetail(
    val configuration: JsonElement,
    val creator: Creator,
    val details: Details,
    val id: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("last_modified") val lastModified: Instant,
    val name: String,
    val progress: CorporationProjectProgress,
    val reward: CorporationProjectReward? = null,
    val state: FreelanceJobState,
) {
    /**
     * The creator's corporation is optional and stays null when ESI leaves it out.
     */
    @Serializable
    data class Creator(
        @SerialName("character_id") val characterId: Int,
        @SerialName("corporation_id") val corporationId: Int? = null,
    )

    /**
     * A missing career decodes as CareerPath.Unspecified, and a missing expires decodes as null.
     */
    @Serializable
    data class Details(
        val career: CareerPath = CareerPath.Unspecified,
        @Serializable(with = InstantSerializer::class)
        val created: Instant,
        val description: String,
        @Serializable(with = InstantSerializer::class)
        val expires: Instant? = null,
    )
}
