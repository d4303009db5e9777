package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * The answer of /universe/ids/: the names that matched, by category. ESI leaves out the
 * categories with no match.
 */
@Serializable
data class UniverseIds(
    val alliances: List<Entry> = emptyList(),
    val characters: List<Entry> = emptyList(),
    val corporations: List<Entry> = emptyList(),
    val factions: List<Entry> = emptyList(),
    val systems: List<Entry> = emptyList(),
) {
    @Serializable
    data class Entry(
        val id: Int,
        val name: String,
    )
}
