/*
 * Serialized by constant name, so the JSON must match these names exactly.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
enum class CareerPath {
    Unspecified,
    Explorer,
    Industrialist,
    Enforcer,
    SoldierOfFortune,
}
