package dev.melbevia.rift.data

import dev.melbevia.rift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import responses.ItemsResponse

/**
 * Stores each network result in [ItemData.networkState] and then signals [InsightsData.loaded].
 */
internal class NetworkStateUpdater(private val insights: InsightsData) : FlowCollector<NetworkResult<ItemsResponse>> {
    override suspend fun emit(value: NetworkResult<ItemsResponse>) = onNetworkResult(value)

    /**
     * Applies a [NetworkResult] to the state.
     */
    suspend fun onNetworkResult(result: NetworkResult<ItemsResponse>) {
        insights.state.update { it.copy(networkState = insights.toNetworkState(result)) }
        // Emitted only after the state already holds the new network state, so anything reacting
        // to loaded reads the updated value.
        insights.loaded.emit(Unit)
    }
}
