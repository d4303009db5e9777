package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of `POST /universe/ids/`: each name that matched exactly, by category.
 */
@Serializable
data class UniverseIds(
    @SerialName("agents") val agents: List<Entry> = emptyList(),
    @SerialName("alliances") val alliances: List<Entry> = emptyList(),
    @SerialName("characters") val characters: List<Entry> = emptyList(),
    @SerialName("constellations") val constellations: List<Entry> = emptyList(),
    @SerialName("corporations") val corporations: List<Entry> = emptyList(),
    @SerialName("factions") val factions: List<Entry> = emptyList(),
    @SerialName("inventory_types") val inventoryTypes: List<Entry> = emptyList(),
    @SerialName("regions") val regions: List<Entry> = emptyList(),
    @SerialName("stations") val stations: List<Entry> = emptyList(),
    @SerialName("systems") val systems: List<Entry> = emptyList(),
) {
    @Serializable
    data class Entry(
        @SerialName("id") val id: Int,
        @SerialName("name") val name: String,
    )
}
