/*
 * Holds seven composable lambdas in a singleton object, and each one takes a SelectionState and
 * draws a RiftTabBar with it. Every lambda fixes the selected page to TabBarPage.Default, so the
 * only input that changes between calls is the passed state. The object keeps no mutable state of
 * its own.
 */
package dev.melbevia.rift.utils.entitylinks

import androidx.compose.runtime.Composable
import dev.melbevia.rift.compose.RiftTabBar
import dev.melbevia.rift.compose.SelectionState
import dev.melbevia.rift.compose.TabBarPage

// Shared composable lambdas used by the entity interaction provider
object EntityInteractionComposables {

    /**
     * These are vals on an object, so each lambda is created once and every caller shares the same
     * instance.
     */
    val renderPreview1: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    val renderPreview2: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    val renderPreview3: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    val renderPreview4: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    val renderPreview5: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    val renderPreview6: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

    /**
     * Its body matches the six before it, so a caller gets the same tab bar whichever of the seven
     * it uses.
     */
    val renderPreview7: @Composable (SelectionState) -> Unit = { selectionState ->
        RiftTabBar(selectionState = selectionState, selectedPage = TabBarPage.Default)
    }

}
