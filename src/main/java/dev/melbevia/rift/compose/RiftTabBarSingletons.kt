/*
 * Provides one shared lambda that renders RiftTabBar at TabBarPage.Default for the given
 * SelectionState, held by the companion instance so every caller reuses it.
 */
package dev.melbevia.rift.compose

import androidx.compose.runtime.Composable

// Holds the shared composable lambda used by RiftTabBar
internal class RiftTabBarSingletons {
    @Composable
    private fun content(state: SelectionState) {
        RiftTabBar(TabBarPage.Default, state)
    }

    val Composable: @Composable (state: SelectionState) -> Unit = { state ->
        content(state)
    }

    companion object {
        val instance = RiftTabBarSingletons()
    }
}
