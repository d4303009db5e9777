package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
)
