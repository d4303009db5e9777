/*
 * Defines the closed set of entity kinds that can be saved in a system's notification history,
 * each encoded as a polymorphic value with kotlinx.serialization. The serial name on each subtype
 * records which kind a stored value is, so renaming one stops earlier stored records of that kind
 * from decoding.
 */
package dev.melbevia.rift.notifications.history

import dev.melbevia.rift.standings.Standing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed lets the serializer find every subtype at compile time, without a registered
 * module.
 */
@Serializable
sealed interface StoredSystemEntity {
    @Serializable
    @SerialName("Character")
    data class Character(
        val name: String,
        val characterId: Int,
        val details: StoredCharacterDetails,
    ) : StoredSystemEntity

    @Serializable
    @SerialName("UnspecifiedCharacter")
    data class UnspecifiedCharacter(
        val count: Int,
    ) : StoredSystemEntity

    /**
     * Standing may be null, so a stored ship need not carry one.
     */
    @Serializable
    @SerialName("Ship")
    data class Ship(
        val typeId: Int,
        val count: Int,
        val standing: Standing?,
    ) : StoredSystemEntity

    @Serializable
    @SerialName("Gate")
    data class Gate(
        val systemId: Int,
        val isAnsiblex: Boolean,
        val distanceKm: Int?,
    ) : StoredSystemEntity

    @Serializable
    @SerialName("Celestial")
    data class Celestial(
        val name: String,
        val distanceKm: Int,
    ) : StoredSystemEntity

    /**
     * Ship type id and type name are each optional, apart from the other.
     */
    @Serializable
    @SerialName("Killmail")
    data class Killmail(
        val url: String,
        val shipTypeId: Int?,
        val typeName: String?,
        val victim: StoredKillmailVictim,
    ) : StoredSystemEntity

    /**
     * The marker kinds from here on hold no fields; only their serial name is stored.
     */
    @Serializable
    @SerialName("Wormhole")
    data object Wormhole : StoredSystemEntity

    @Serializable
    @SerialName("Spike")
    data object Spike : StoredSystemEntity

    @Serializable
    @SerialName("Ess")
    data object Ess : StoredSystemEntity

    @Serializable
    @SerialName("Skyhook")
    data object Skyhook : StoredSystemEntity

    @Serializable
    @SerialName("GateCamp")
    data object GateCamp : StoredSystemEntity

    @Serializable
    @SerialName("CombatProbes")
    data object CombatProbes : StoredSystemEntity

    @Serializable
    @SerialName("NoVisual")
    data object NoVisual : StoredSystemEntity

    @Serializable
    @SerialName("Bubbles")
    data object Bubbles : StoredSystemEntity
}
