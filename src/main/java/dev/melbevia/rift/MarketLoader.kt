/*
 * Fetches ESI market prices once per load and publishes average prices by type id in a state flow.
 */
package dev.melbevia.rift

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.requests.Originator
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private val logger = KotlinLogging.logger {}

/**
 * The market's average price of each type, from ESI.
 */
class MarketLoader(private val esiClient: EsiClient) {

    private val mutablePrices = MutableStateFlow<Map<Int, Double>>(emptyMap())
    val prices: StateFlow<Map<Int, Double>> = mutablePrices.asStateFlow()

    suspend fun load() {
        // On success the whole map is replaced and entries without an average price are dropped,
        // so [34 → 5.2, 35 → none] gives {34=5.2}. On failure the old map stays and a warning is
        // logged.
        when (val result = esiClient.getMarketsPrices(Originator.Market)) {
            is NetworkResult.Success -> mutablePrices.value = result.data.mapNotNull { price -> price.averagePrice?.let { price.typeId to it } }.toMap()
            is NetworkResult.Failure -> logger.warn { "Market prices not loaded: ${result.exception.message}" }
        }
    }
}
