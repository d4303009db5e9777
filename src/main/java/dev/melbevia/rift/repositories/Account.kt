/*
 * Gives the program's entities one id-and-name view; ListItem wraps a resolved universe name and
 * reads id, name and category from it on every access.
 */
package dev.melbevia.rift.repositories

import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.esi.models.UniverseName

/**
 * An entity of the game that the program names and shows: a character, corporation, alliance,
 * faction, solar system, station or item type.
 */
sealed interface Account {
    val id: Long
    val name: String

    /**
     * An entity resolved by its id, with its name and category in [data].
     */
    data class ListItem(val data: UniverseName) : Account {
        override val id: Long get() = data.id
        override val name: String get() = data.name
        val type: UniverseCategory get() = data.category
    }
}
