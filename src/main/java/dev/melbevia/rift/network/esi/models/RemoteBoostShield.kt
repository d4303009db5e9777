/*
 * Groups optional identity, location and ship lists, and any list missing from the input decodes
 * as null.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoteBoostShield(
    val identities: List<Identity>? = null,
    val locations: List<Location>? = null,
    val ships: List<Item>? = null,
)
