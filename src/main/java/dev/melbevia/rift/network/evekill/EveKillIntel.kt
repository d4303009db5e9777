/*
 * Models a JSON intel payload read with kotlinx.serialization: tags, plus lists of ships, fleet
 * partners and groups, each built from the nested classes below.
 */
package dev.melbevia.rift.network.evekill

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map through SerialName. Every field defaults to null, so an absent key
 * decodes as null rather than failing.
 */
@Serializable
data class EveKillIntel(
    val tags: List<String>? = null,
    @SerialName("ships_flown") val shipsFlown: List<Ship>? = null,
    @SerialName("ships_lost") val shipsLost: List<Ship>? = null,
    @SerialName("fleet_partners") val fleetPartners: List<FleetPartner>? = null,
    @SerialName("groups_flown_with") val groupsFlownWith: List<Entity>? = null,
) {

    @Serializable
    data class Ship(
        val id: Int? = null,
        val name: String? = null,
        val count: Int? = null,
    )

    /**
     * Unlike Ship and Entity, a fleet partner carries no count.
     */
    @Serializable
    data class FleetPartner(
        val id: Int? = null,
        val name: String? = null,
    )

    /**
     * Has the same shape as Ship, but is used for the groups list.
     */
    @Serializable
    data class Entity(
        val id: Int? = null,
        val name: String? = null,
        val count: Int? = null,
    )
}
