/*
 * Runs a callback on a value, then jumps the list to a separately given index.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemAction<T>(
    private val action: (T) -> Unit,
    private val value: T,
    private val state: LazyListState,
    private val index: Int,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        action(value)
        // Runs only after action returns, and jumps without animation.
        state.scrollToItem(index = index)
    }
}
