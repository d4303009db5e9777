/*
 * Keeps per-window overlay states keyed by hashed window id in a state flow, so observers see each
 * add, removal, expiry or pruning as a new immutable map.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.utils.evewindows.StableHashing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OverlayStateStore {
    private val mutableTargets = MutableStateFlow<Map<StableHashing, OverlayWindowState>>(emptyMap())
    val targets = mutableTargets.asStateFlow()

    fun addTarget(id: String, state: OverlayWindowState) {
        // Adding under an existing id replaces its state.
        mutableTargets.update { it + (StableHashing(id) to state) }
    }

    fun removeTarget(id: String) {
        mutableTargets.update { it - StableHashing(id) }
    }

    // Drops retry entries whose retry time has passed
    fun removeExpired() {
        val currentTime = System.nanoTime()
        // Comparing the difference to zero keeps ordering correct across nanoTime overflow;
        // TooLarge entries are always kept.
        mutableTargets.update { targets ->
            targets.filterValues { it !is OverlayWindowState.RetryLater || it.retryAfterNanos - currentTime > 0 }
        }
    }

    fun retainTargets(ids: Set<StableHashing>) {
        mutableTargets.update { targets -> targets.filterKeys { it in ids } }
    }
}
