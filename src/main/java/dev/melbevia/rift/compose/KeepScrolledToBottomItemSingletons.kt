/*
 * Supplies one shared lazy-item lambda that draws an empty Box aligned to the top start; the
 * companion instance builds it once, so each caller reading Composable gets the same lambda
 * object.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Holds the shared composable lambda used by KeepScrolledToBottomItem
internal class KeepScrolledToBottomItemSingletons {
    @Composable
    private fun content(scope: LazyItemScope) {
        // The Box has no children and no size modifier, so it measures to its minimum constraints.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) { }
    }

    val Composable: @Composable LazyItemScope.() -> Unit = {
        content(this)
    }

    companion object {
        val instance = KeepScrolledToBottomItemSingletons()
    }
}
