/*
 * Keeps a State of the current key with its item states, plus a map of selected items per key.
 * start first runs BooleanFlowCollectLambda with its own scope, then follows distinct values of
 * MappedStateFlow(state), handing each one to KeyedStateLambda. collectLatest cancels the handling
 * of a value as soon as a newer one arrives.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import dev.melbevia.rift.flow.ItemGroups.Key
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The items of the group under the current key, each with its status, and the selected items per
 * key.
 */
class FlowStore(private val itemGroups: ItemGroups) {

    sealed interface Status {
        data object Selected : Status
        data object Unselected : Status
    }

    data class ItemState(val item: Item, val status: Status)

    data class State(
        val key: Key = Key(""),
        val items: List<ItemState> = emptyList(),
    )

    class OnChange(val flow: Flow<Boolean>)

    val state = MutableStateFlow(State())

    private val selectedItems = MutableStateFlow<Map<Key, List<Item>>>(emptyMap())
    val selected: StateFlow<Map<Key, List<Item>>> = selectedItems.asStateFlow()

    /**
     * The status comes only from item.isSelected, not from the selected map.
     */
    fun itemState(item: Item) = ItemState(item, if (item.isSelected) Status.Selected else Status.Unselected)

    fun updateSelected(pairs: List<Pair<Item, ItemState>>) {
        val key = state.value.key
        /**
         * Appends to the list of the key current at call time and uses only the first of each
         * pair. distinct compares whole Items, so existing [a] plus pairs for a and b gives [a,
         * b], but an item differing only in isSelected is kept twice.
         */
        selectedItems.update { it + (key to (it[key].orEmpty() + pairs.map { pair -> pair.first }).distinct()) }
    }

    fun groupsFlow() = itemGroups

    /**
     * True once there are groups.
     */
    fun flowOnChange() = OnChange(itemGroups.flow.map { it.map.isNotEmpty() })

    /**
     * Waits for the first groups, then follows the group of the current key until cancelled.
     */
    suspend fun start() = coroutineScope {
        BooleanFlowCollectLambda(this@FlowStore).runWithScope(this)
        MappedStateFlow(state).distinctUntilChanged().collectLatest {
            KeyedStateLambda(this@FlowStore).invokeWithKey(it)
        }
    }
}
