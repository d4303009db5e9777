/*
 * Bundles identity, location and ship item lists; each is null when absent from JSON.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class DamageShip(
    val identities: List<Identity>? = null,
    val locations: List<Location>? = null,
    val ships: List<Item>? = null,
)
