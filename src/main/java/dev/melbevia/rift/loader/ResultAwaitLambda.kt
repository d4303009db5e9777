/*
 * Suspendable call that waits for a details fetch started by processEntry. It then hands the
 * result, possibly null, to emitDetails with the name, loader, mutex, report reference and
 * channel.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.loader.DataLoader.IntelReport
import dev.melbevia.rift.loader.DataLoader.ItemDetails
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

/**
 * Awaits the details fetch and emits its result.
 */
internal class ResultAwaitLambda(
    private val deferred: Deferred<ItemDetails?>,
    private val name: String,
    private val mutex: Mutex,
    private val ref: Ref.ObjectRef<List<IntelReport>>,
    private val loader: DataLoader,
    private val channel: ProducerScope<List<IntelReport>>,
) {
    suspend operator fun invoke() {
        // If the deferred was cancelled, await throws CancellationException and emitDetails is
        // never reached.
        val details = deferred.await()
        emitDetails(
            mutex = mutex,
            ref = ref,
            loader = loader,
            channel = channel,
            name = name,
            details = details,
        )
    }
}
