/*
 * Clears the held text one second after being started.
 */
package dev.melbevia.rift.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class ResetTextAfterDelay(
    private val text: MutableState<String>,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, the text stays unchanged.
        delay(1000.milliseconds)
        text.value = ""
    }
}
