/*
 * Decodes one mercenary tactical operation record through kotlinx.serialization, mapping _key to
 * id and dungeonID to dungeonId.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import dev.melbevia.rift.database.staticdata.sde.model.common.TranslatedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name and description hold TranslatedString values, not plain strings.
 */
@Serializable
data class MercenaryTacticalOperation(
    @SerialName("_key")
    val id: Int,
    val anarchyImpact: Int,
    val description: TranslatedString,
    val developmentImpact: Int,
    @SerialName("dungeonID")
    val dungeonId: Long,
    val infomorphBonus: Int,
    val name: TranslatedString,
)
