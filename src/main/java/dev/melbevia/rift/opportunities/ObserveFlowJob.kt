/*
 * Hands each true value of source.loadRequested to a LoadRequestCollector, and drops false values
 * before they reach it.
 */
package dev.melbevia.rift.opportunities

import kotlinx.coroutines.CoroutineScope

private class ObserveFlowJob(private val source: FreelanceJobsSource) {

    internal suspend fun CoroutineScope.runSuspending() {
        FilteredFlow(source.loadRequested)
            .collect(LoadRequestCollector(source))
    }
}
