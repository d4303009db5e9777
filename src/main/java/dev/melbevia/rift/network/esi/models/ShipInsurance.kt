/*
 * Serializable record whose serialized keys conflict_type and reimburse_implants map to camelCase
 * properties; those two are required, while the identity, location and ship lists default to null.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipInsurance(
    @SerialName("conflict_type")
    val conflictType: ConflictType,
    val identities: List<Identity>? = null,
    val locations: List<Location>? = null,
    @SerialName("reimburse_implants")
    val reimburseImplants: Boolean,
    val ships: List<Item>? = null,
)
