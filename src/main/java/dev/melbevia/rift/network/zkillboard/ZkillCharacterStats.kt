/*
 * Describes the JSON shape of a zKillboard character statistics response as nested classes decoded
 * by kotlinx.serialization. Every property is nullable and defaults to null, so a key missing from
 * the payload decodes to null instead of failing. SerialName pins wire keys such as "fc", "super"
 * and the ID-suffixed fields to Kotlin names. The birthday text is turned into an Instant through
 * InstantSerializer.
 */
package dev.melbevia.rift.network.zkillboard

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Readers must null-check each count, since zero and absent are distinct, for example shipsLost
 * null versus 0.
 */
@Serializable
data class ZkillCharacterStats(
    val dangerRatio: Int? = null,
    val gangRatio: Int? = null,
    val avgGangSize: Double? = null,
    val shipsLost: Int? = null,
    val shipsDestroyed: Int? = null,
    val shipsDestroyedSolo: Int? = null,
    val soloKills: Int? = null,
    val topLists: List<TopList>? = null,
    val labels: Map<String, Label>? = null,
    val recentShips: List<UsedShip>? = null,
    val topShips: List<UsedShip>? = null,
    @SerialName("fc") val fleetCommander: FleetCommander? = null,
    val cyno: Cyno? = null,
    val bait: Bait? = null,
    val gankerCount: Int? = null,
    val awoxCount: Int? = null,
    val associates: List<Associate>? = null,
    val affiliates: List<Affiliate>? = null,
    val activityTags: ActivityTags? = null,
    val info: CharacterInfo? = null,
) {
    @Serializable
    data class TopList(
        val type: String? = null,
        val values: List<TopListValue>? = null,
    )

    @Serializable
    data class TopListValue(
        val kills: Int? = null,
        val shipTypeID: Int? = null,
        val shipName: String? = null,
    )

    @Serializable
    data class Label(
        val shipsLost: Int? = null,
        val shipsDestroyed: Int? = null,
    )

    /**
     * recentShips and topShips both decode into this class, so a change here affects both lists.
     */
    @Serializable
    data class UsedShip(
        @SerialName("shipTypeID") val shipTypeId: Int? = null,
        val kills: Int? = null,
        val losses: Int? = null,
    )

    @Serializable
    data class FleetCommander(
        val score: Int? = null,
        val monitorAppearances: Int? = null,
        val commandShipAppearances: Int? = null,
        val largeFleetAppearances: Int? = null,
    )

    @Serializable
    data class Cyno(
        val count: Int? = null,
        val standard: Int? = null,
        val covert: Int? = null,
        val industrial: Int? = null,
    )

    @Serializable
    data class Bait(
        val count: Int? = null,
    )

    /**
     * SerialName keeps the wire key characterID, so the property can be renamed without breaking
     * decoding.
     */
    @Serializable
    data class Associate(
        @SerialName("characterID") val characterId: Int? = null,
        val sharedKills: Int? = null,
    )

    @Serializable
    data class Affiliate(
        @SerialName("allianceID") val allianceId: Int? = null,
        val sharedKills: Int? = null,
    )

    /**
     * super is a Kotlin keyword, so the field is named superCapital and SerialName maps it back to
     * the wire key.
     */
    @Serializable
    data class ActivityTags(
        val blops: Int? = null,
        val logi: Int? = null,
        val capital: Int? = null,
        @SerialName("super") val superCapital: Int? = null,
        val titan: Int? = null,
    )

    /**
     * java.time.Instant has no built-in serializer in kotlinx.serialization, so birthday names
     * InstantSerializer explicitly.
     */
    @Serializable
    data class CharacterInfo(
        @Serializable(InstantSerializer::class) val birthday: Instant? = null,
    )
}
