package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class KillmailPosterSuspend9(private val killmailPoster: KillmailPoster) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // The caller suspends until load() returns, and any exception from it propagates.
        killmailPoster.getImageCache().load()
    }
}
