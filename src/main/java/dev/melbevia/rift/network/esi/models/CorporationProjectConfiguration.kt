package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a project is contributed to: the field of its contribution method is set, the others are
 * absent.
 */
@Serializable
data class CorporationProjectConfiguration(
    @SerialName("damage_ship") val damageShip: DamageShip? = null,
    @SerialName("remote_boost_shield") val remoteBoostShield: RemoteBoostShield? = null,
    @SerialName("scan_signature") val scanSignature: ScanSignature? = null,
    @SerialName("ship_insurance") val shipInsurance: ShipInsurance? = null,
)
