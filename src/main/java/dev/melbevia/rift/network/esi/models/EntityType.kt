/*
 * Maps ESI's lowercase sender kinds onto the enum constants through @SerialName, so decoding reads
 * "character" rather than "Character".
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What kind of entity an id stands for, as ESI names a notification's sender.
 */
@Serializable
enum class EntityType {
    @SerialName("character")
    Character,

    @SerialName("corporation")
    Corporation,

    @SerialName("alliance")
    Alliance,

    @SerialName("faction")
    Faction,

    @SerialName("other")
    Other,
}
