/*
 * Suspendable call that casts the stored request to ById and returns the loader's possibly null
 * details for that id.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.flows.requests.ResourceRequest
import dev.melbevia.rift.loader.DataLoader.ItemDetails

internal class FetchDetailsLambda(
    private val loader: DataLoader,
    private val request: ResourceRequest,
) {
    suspend operator fun invoke(): ItemDetails? =
        loader.fetchDetails(id = (request as ResourceRequest.ById).id())
}
