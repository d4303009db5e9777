/*
 * Turns one name into emitted reports, and the request mapped to that name picks the branch. Every
 * emission gets the shared mutex, report reference and channel, so concurrent entries write
 * through the same guarded state.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.flows.requests.ResourceRequest
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * By-id requests fetch the state and the details concurrently. A sighting accepted by the
 * filter cancels the details fetch; any other state is emitted and the details follow later.
 */
internal suspend fun processEntry(
    scope: CoroutineScope,
    map: Map<String, ResourceRequest>,
    name: String,
    filter: (FetchState.Sighting) -> Boolean,
    loader: DataLoader,
    mutex: Mutex,
    ref: Ref.ObjectRef<List<IntelReport>>,
    channel: ProducerScope<List<IntelReport>>,
) {
    when (val request = map[name]) {
        is ResourceRequest.ById -> {
            // Both async jobs start before anything is awaited, so the details fetch runs while
            // the state is still pending.
            val state = scope.async {
                FetchByIdLambda(loader, request)()
            }
            val details = scope.async {
                FetchDetailsLambda(loader, request)()
            }
            val resolved = state.await()
            if (resolved is FetchState.Sighting && filter(resolved)) {
                // Cancelling the pending details job means no details report is ever emitted for a
                // filtered sighting.
                details.cancel()
                emitFinish(mutex, ref, channel, name)
                return
            }

            emitState(mutex, ref, channel, name, resolved)
            // Awaiting details in a separate launch lets this function return as soon as the state
            // is emitted; the details report arrives whenever that job completes.
            scope.launch {
                ResultAwaitLambda(details, name, mutex, ref, loader, channel)()
            }
        }

        ResourceRequest.Unavailable -> emitState(mutex, ref, channel, name, FetchState.Hidden)
        null -> emitState(mutex, ref, channel, name, FetchState.Inactive)
    }
}
