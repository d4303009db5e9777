package dev.melbevia.rift.assets

import kotlinx.coroutines.CoroutineScope

internal class FlagFlowCollectLambda(private val viewModel: AssetsViewModel) {
    // Reacts only when the flag is raised
    suspend fun runSuspend(it: CoroutineScope) {
        // Each true value triggers one reset and reload, and false values never reach the
        // collector.
        TrueFilterFlow(viewModel.reloadRequested)
            .collect(FlagResetCollector(viewModel))
    }
}
