/*
 * Loads the wallet repository as the last start-up step, after the settings have loaded.
 */
package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope

internal class WalletLoadStep(private val startupLoader: StartupLoader) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // The caller suspends until load() returns, and any exception from it propagates.
        startupLoader.getWalletRepository().load()
    }
}
