/*
 * Flushes the feed queue as one start-up step, between the zKillboard load and the killmail
 * repository's load.
 */
package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class FeedQueueFlushStep(private val startupLoader: StartupLoader) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // The caller suspends until flush() returns, and any exception from it propagates.
        startupLoader.getFeedQueue().flush()
    }
}
