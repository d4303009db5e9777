package dev.melbevia.rift.compose

import androidx.compose.runtime.Composable

// Holds the shared composable lambda used by RiftPill
internal class RiftPillSingletons {
    @Composable
    private fun content() {
    }

    /**
     * This content emits nothing, and every caller shares this one lambda.
     */
    val Composable: @Composable () -> Unit = {
        content()
    }

    companion object {
        val instance = RiftPillSingletons()
    }
}
