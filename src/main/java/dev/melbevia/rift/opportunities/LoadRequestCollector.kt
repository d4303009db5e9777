/*
 * Collects the load-request flag. For every value emitted, whether true or false, it clears the
 * flag and reloads all jobs from the source.
 */
package dev.melbevia.rift.opportunities

import kotlinx.coroutines.flow.FlowCollector

internal class LoadRequestCollector(
    private val source: FreelanceJobsSource,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = onBoolean(value)

    internal suspend fun onBoolean(flag: Boolean) {
        // Cleared before loading, so a request raised during the load sets it again and is not
        // lost.
        source.loadRequested.value = false
        source.loadAll()
    }
}
