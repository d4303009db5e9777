/*
 * Lists the categories that ESI name lookups return. Each constant is mapped to ESI's lowercase
 * snake_case text with @SerialName, so inventory_type decodes to InventoryType and solar_system
 * decodes to SolarSystem.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UniverseCategory {
    @SerialName("alliance")
    Alliance,

    @SerialName("character")
    Character,

    @SerialName("constellation")
    Constellation,

    @SerialName("corporation")
    Corporation,

    @SerialName("inventory_type")
    InventoryType,

    @SerialName("region")
    Region,

    @SerialName("solar_system")
    SolarSystem,

    @SerialName("station")
    Station,

    @SerialName("faction")
    Faction,
}
