/*
 * Stores item lists per key in a StateFlow and replaces the whole Groups on every add.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The items of each group by key; a group's list grows as items are added to it.
 */
class ItemGroups {

    data class Key(val name: String)

    data class Groups(val map: Map<Key, List<Item>> = emptyMap())

    private val state = MutableStateFlow(Groups())
    val flow: StateFlow<Groups> = state.asStateFlow()

    fun add(key: Key, items: List<Item>) {
        /**
         * Appends without removing repeats: adding [a] twice to one key gives [a, a], and a new
         * key starts from an empty list.
         */
        state.update { Groups(it.map + (key to it.map[key].orEmpty() + items)) }
    }
}
