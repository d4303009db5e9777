package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class KillmailPosterSuspend33(private val killmailPoster: KillmailPoster) {

    suspend fun runSuspend(scope: CoroutineScope) {
        killmailPoster.getCharacterInfoHolder().prepare()
        // Runs only after prepare() has returned, since the two calls are sequential.
        killmailPoster.getCharacterInfoHolder().load()
    }
}
