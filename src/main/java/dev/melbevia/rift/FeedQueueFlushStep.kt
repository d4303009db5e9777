package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class KillmailPosterSuspend7(private val killmailPoster: KillmailPoster) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // The caller suspends until flush() returns, and any exception from it propagates.
        killmailPoster.getFeedQueue().flush()
    }
}
