/*
 * A missing characters key decodes as an empty list.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * The answer of /universe/ids/: the characters among the names asked for (ESI also gives
 * the other categories, which the program doesn't read).
 */
@Serializable
data class UniverseIds(
    val characters: List<Entry> = emptyList(),
) {
    /**
     * One resolved character: the id that ESI found for the matching name.
     */
    @Serializable
    data class Entry(
        val id: Int,
        val name: String,
    )
}
