/*
 * Decodes one fuel entry, mapping its snake_case keys onto upkeep, startup cost and type.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fuel(
    @SerialName("hourly_upkeep")
    val hourlyUpkeep: Int,
    @SerialName("startup_cost")
    val startupCost: Int,
    @SerialName("type_id")
    val typeId: Int,
)
