/*
 * Starts two collectors when created, in viewModelScope, and toggles filter selections directly in
 * the repository's state. The repository's builder picks up changed selectedKeys and rebuilds the
 * result.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The assets window's view model: it reloads when asked and when the characters settled.
 */
class AssetsViewModel(val assetsSource: AssetsRepository) : BaseViewModel() {

    val reloadRequested = MutableStateFlow(false)

    init {
        viewModelScope.launch { DelayedFlowCollectLambda(this@AssetsViewModel).runSuspend(this) }
        viewModelScope.launch { FlagFlowCollectLambda(this@AssetsViewModel).runSuspend(this) }
    }

    suspend fun reload() {
        assetsSource.reload()
    }

    fun onFilterClick(key: String) {
        assetsSource.stateFlow.update {
            // Clicking a selected key removes it, and clicking an unselected one adds it.
            it.copy(selectedKeys = if (key in it.selectedKeys) it.selectedKeys - key else it.selectedKeys + key)
        }
    }
}
