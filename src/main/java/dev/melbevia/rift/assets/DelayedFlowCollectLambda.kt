/*
 * Collects the view model's asset-source updates and passes each to DelayedFlowCollector only
 * after 500 ms pass with no newer update.
 */
package dev.melbevia.rift.assets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedFlowCollectLambda(private val viewModel: AssetsViewModel) {
    suspend fun runSuspend(it: CoroutineScope) {
        viewModel.assetsSource.updates()
            .debounce(500.milliseconds)
            .collect(DelayedFlowCollector(viewModel))
    }
}
