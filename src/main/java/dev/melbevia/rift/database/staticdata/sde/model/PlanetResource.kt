/*
 * Decodes a planet resource record with kotlinx.serialization, mapping the "_key" field to id;
 * power, reagent and workforce become null when absent.
 */
package dev.melbevia.rift.database.staticdata.sde.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanetResource(
    @SerialName("_key")
    val id: Int,
    val power: Int? = null,
    val reagent: Reagent? = null,
    val workforce: Int? = null,
) {
    /**
     * Every reagent field is required, so a reagent object missing any of its snake_case keys
     * fails to decode.
     */
    @Serializable
    data class Reagent(
        @SerialName("amount_per_cycle")
        val amountPerCycle: Int,
        @SerialName("cycle_period")
        val cyclePeriod: Int,
        @SerialName("secured_capacity")
        val securedCapacity: Int,
        @SerialName("type_id")
        val typeId: Int,
        @SerialName("unsecured_capacity")
        val unsecuredCapacity: Int,
    )
}
