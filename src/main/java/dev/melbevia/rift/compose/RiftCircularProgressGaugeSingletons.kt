/*
 * Supplies one shared BoxScope lambda whose content draws nothing; the companion instance creates
 * it once, so callers reading Composable share the same lambda object.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Holds the shared composable lambda used by RiftCircularProgressGauge
internal class RiftCircularProgressGaugeSingletons {
    @Composable
    private fun content(scope: BoxScope) {
    }

    val Composable: @Composable BoxScope.() -> Unit = {
        content(this)
    }

    companion object {
        val instance = RiftCircularProgressGaugeSingletons()
    }
}
