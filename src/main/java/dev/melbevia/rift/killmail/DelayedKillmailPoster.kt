/*
 * Launches one coroutine per post that waits the delay's seconds and then asks the zKillboard
 * client to post; None waits zero seconds and posts at once.
 */
package dev.melbevia.rift.killmail

import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The killmail poster: posts a killmail's link to zKillboard once its delay has passed. The wait
 * runs in the poster's own scope, so it outlasts the dialog that started it.
 */
class DelayedKillmailPoster(
    private val zkillboardClient: ZkillboardClient,
) {
    /**
     * SupervisorJob keeps one failed post from cancelling the others still waiting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun post(killId: String, hash: String, delay: Delay) {
        scope.launch {
            kotlinx.coroutines.delay(delay.value.seconds)
            zkillboardClient.postKillmail(killId, hash)
        }
    }
}
