/*
 * Holds one Info in a StateFlow. update replaces it wholly, and an Info equal to the current one
 * emits nothing to collectors.
 */
package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The title and item lists that the shared state shows.
 */
class InfoProvider {

    data class Info(
        val title: String = "",
        val itemLists: RiftFlows.ItemLists = RiftFlows.ItemLists(),
    )

    private val state = MutableStateFlow(Info())
    val flow: StateFlow<Info> = state.asStateFlow()

    fun update(info: Info) {
        state.value = info
    }
}
