/*
 * Holds one shared visibility flag, initially false, set through setVisible and observed through a
 * read-only state flow.
 */
package dev.melbevia.rift.overlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OverlayVisibility {
    private val visible = MutableStateFlow(false)
    val visibleFlow: StateFlow<Boolean> = visible.asStateFlow()

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
