/*
 * Runs a callback on an indexed value, then jumps the list to that value's own index.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.collections.IndexedValue
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexedItemAction<T>(
    private val action: (T) -> Unit,
    private val indexed: IndexedValue<T>,
    private val state: LazyListState,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        action(indexed.value)
        // Runs only after action returns, and jumps without animation.
        state.scrollToItem(index = indexed.index)
    }
}
