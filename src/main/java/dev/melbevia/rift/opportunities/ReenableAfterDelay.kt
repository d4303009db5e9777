/*
 * Sets source.loadRequested to true every 15 minutes until the calling coroutine is cancelled.
 */
package dev.melbevia.rift.opportunities

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReenableAfterDelay(private val source: FreelanceJobsSource) {

    internal suspend fun CoroutineScope.runSuspending() {
        while (true) {
            // delay is the only suspension point in this loop, so cancellation ends the loop here.
            delay(15.minutes)
            source.loadRequested.value = true
        }
    }
}
