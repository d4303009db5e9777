/*
 * Fans processing out over a list of names. Each name gets its own child coroutine in the caller's
 * scope. That coroutine runs processEntry with the same request map, filter, loader, mutex, report
 * reference and channel.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.flows.requests.ResourceRequest
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

/**
 * Launches the processing of every name in its own coroutine.
 */
internal class ForEachNameLambda(
    private val names: List<String>,
    private val map: Map<String, ResourceRequest>,
    private val filter: (FetchState.Sighting) -> Boolean,
    private val loader: DataLoader,
    private val mutex: Mutex,
    private val ref: Ref.ObjectRef<List<IntelReport>>,
    private val channel: ProducerScope<List<IntelReport>>,
) {
    /**
     * Only queues one launch per name and does not wait for them; the scope passed in decides when
     * they finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        names.forEach { name ->
            scope.launch { processEntry(this, map, name, filter, loader, mutex, ref, channel) }
        }
    }
}
