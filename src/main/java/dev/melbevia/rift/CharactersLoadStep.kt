/*
 * Prepares and then loads the character info holder as one start-up step; StatsLoadStep later
 * reads the characters it holds.
 */
package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class CharactersLoadStep(private val startupLoader: StartupLoader) {

    suspend fun runSuspend(scope: CoroutineScope) {
        startupLoader.getCharacterInfoHolder().prepare()
        // Runs only after prepare() has returned, since the two calls are sequential.
        startupLoader.getCharacterInfoHolder().load()
    }
}
