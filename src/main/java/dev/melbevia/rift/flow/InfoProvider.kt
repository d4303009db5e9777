package dev.melbevia.rift.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The title and colors that the shared state shows.
 */
class InfoProvider {

    data class Info(
        val title: String = "",
        val colors: RiftFlows.RiftColors = RiftFlows.RiftColors(),
    )

    private val state = MutableStateFlow(Info())
    val flow: StateFlow<Info> = state.asStateFlow()

    fun update(info: Info) {
        state.value = info
    }
}
