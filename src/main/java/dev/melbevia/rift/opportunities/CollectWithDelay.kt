/*
 * Reacts to changes in source.characters.characters only after they have stayed unchanged for 500
 * ms. It then passes each settled value to OnCharactersChanged.
 */
package dev.melbevia.rift.opportunities

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

private class CollectWithDelay(private val source: FreelanceJobsSource) {

    internal suspend fun CoroutineScope.runSuspending() {
        // collectLatest cancels a handler that is still running when a newer settled value
        // arrives.
        source.characters.characters.debounce(500.milliseconds)
            .collectLatest(OnCharactersChanged(source)::runSuspending)
    }
}
