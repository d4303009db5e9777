/*
 * Describes one NPC corporation record as decoded by kotlinx.serialization, with nested types for
 * its trades, localized description, divisions, extent and size. Source keys such as "_key" or
 * names ending in "ID" are mapped to Kotlin property names through @SerialName. Properties with a
 * null default may be absent from the input, while those without a default must be present for
 * decoding to succeed.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lists and references that may be missing are nullable, so callers must handle null rather than
 * expect an empty list; deleted, extent, name, size and the numeric limits and rates are always
 * required.
 */
@Serializable
data class NpcCorporation(
    @SerialName("_key")
    val id: Long,
    val allowedMemberRaces: List<Long>? = null,
    @SerialName("ceoID")
    val ceoId: Long? = null,
    val corporationTrades: List<CorporationTrade>? = null,
    val deleted: Boolean,
    val description: Description? = null,
    val divisions: List<Division>? = null,
    @SerialName("enemyID")
    val enemyId: Long? = null,
    val exchangeRates: List<ExchangeRate>? = null,
    val extent: Extent,
    @SerialName("factionID")
    val factionId: Long? = null,
    @SerialName("friendID")
    val friendId: Long? = null,
    val hasPlayerPersonnelManager: Boolean,
    @SerialName("iconID")
    val iconId: Long? = null,
    val initialPrice: Long,
    val investors: List<Investor>? = null,
    val lpOfferTables: List<Long>? = null,
    @SerialName("mainActivityID")
    val mainActivityId: Long? = null,
    val memberLimit: Long,
    val minimumJoinStanding: Long,
    val minSecurity: Double,
    val name: TranslatedString,
    @SerialName("raceID")
    val raceId: Long? = null,
    @SerialName("secondaryActivityID")
    val secondaryActivityId: Long? = null,
    val sendCharTerminationMessage: Boolean,
    val shares: Long,
    val size: Size,
    val sizeFactor: Double? = null,
    @SerialName("solarSystemID")
    val solarSystemId: Long? = null,
    @SerialName("stationID")
    val stationId: Long? = null,
    val taxRate: Double,
    val tickerName: String,
    val uniqueName: Boolean,
) {
    /**
     * A trade good of the corporation: the type id ("_key") and its value ("_value").
     */
    @Serializable
    data class CorporationTrade(
        @SerialName("_key")
        val typeId: Long,
        @SerialName("_value")
        val value: Double,
    )

    /**
     * Only the English text is required; other languages decode to null when missing.
     */
    @Serializable
    data class Description(
        val de: String? = null,
        val en: String,
        val es: String? = null,
        val fr: String? = null,
        val ja: String? = null,
        val ko: String? = null,
        val ru: String? = null,
        val zh: String? = null,
    )

    /**
     * Every division field is required; "_key" becomes id and "leaderID" becomes leaderId.
     */
    @Serializable
    data class Division(
        @SerialName("_key")
        val id: Long,
        val divisionNumber: Long,
        @SerialName("leaderID")
        val leaderId: Long,
        val size: Long,
    )

    /**
     * How far the corporation reaches, as the static data spells it.
     */
    @Serializable
    enum class Extent {
        @SerialName("G") Global,
        @SerialName("N") National,
        @SerialName("R") Regional,
        @SerialName("C") Constellational,
        @SerialName("L") Local,
    }

    @Serializable
    enum class Size {
        @SerialName("T") Tiny,
        @SerialName("S") Small,
        @SerialName("M") Medium,
        /**
         * "L" means Large here but Local in Extent; letters are resolved only within their own
         * enum, so the same letter decodes differently depending on the field.
         */
        @SerialName("L") Large,
        @SerialName("H") Huge,
    }
}
