/*
 * Supplies two shared lambdas that render InfoText for an optional Int: one passes true as the
 * first argument and the other passes false.
 */
package dev.melbevia.rift.compose

import androidx.compose.runtime.Composable

// Holds the shared composable lambdas used by RiftTooltipArea
internal class RiftTooltipAreaSingletons {
    @Composable
    private fun contentTrue(value: Int?) {
        InfoText(
            true,
            value,
        )
    }

    @Composable
    private fun contentFalse(value: Int?) {
        InfoText(
            false,
            value,
        )
    }

    val TrueComposable: @Composable (value: Int?) -> Unit = { value ->
        contentTrue(value)
    }

    val FalseComposable: @Composable (value: Int?) -> Unit = { value ->
        contentFalse(value)
    }

    companion object {
        /**
         * The companion instance creates both lambdas once, so each caller reuses the same pair.
         */
        val instance = RiftTooltipAreaSingletons()
    }
}
