/*
 * Runs asset fetches through the API and publishes each outcome as a state flow. It also remembers
 * which characters were fetched last and when. fetch records that before it calls the API, so
 * refresh can repeat the same fetch once an hour has passed. refresh does nothing before the first
 * fetch.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.Resource
import dev.melbevia.rift.assets.AssetsApi.AssetsResponse
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.requests.Originator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Duration
import java.time.Instant

/**
 * Fetches the assets of the characters and offers each finished fetch in [results].
 */
class AssetsLoader(private val api: AssetsApi) {

    sealed interface FetchResult {
        /** The fetch finished, with the assets or the error that ended it. */
        data class Success(val value: NetworkResult<AssetsResponse>) : FetchResult
    }

    /**
     * Starts at Loading and returns to it at the start of each fetch. A failed request still
     * arrives as Success, holding the failure inside the NetworkResult.
     */
    private val state = MutableStateFlow<Resource<FetchResult>>(Resource.Loading)
    val results: StateFlow<Resource<FetchResult>> = state.asStateFlow()

    @Volatile
    private var lastFetch: Pair<List<Int>, Instant>? = null

    suspend fun fetch(originator: Originator, characterIds: List<Int>) {
        // Recorded before the request, so the hour in refresh counts from when the last fetch
        // started, not when it finished.
        lastFetch = characterIds to Instant.now()
        state.value = Resource.Loading
        state.value = Resource.Success(FetchResult.Success(api.getAssets(originator, characterIds)))
    }

    /**
     * Fetches the last fetch's characters again once ESI's copy of their assets may have changed:
     * ESI caches assets for an hour.
     */
    suspend fun refresh(originator: Originator) {
        val (characterIds, time) = lastFetch ?: return
        // Example: after a fetch at 10:00, a refresh at 10:59 does nothing, while one at 11:00 or
        // later fetches the same ids again.
        if (Duration.between(time, Instant.now()) >= Duration.ofHours(1)) fetch(originator, characterIds)
    }
}
