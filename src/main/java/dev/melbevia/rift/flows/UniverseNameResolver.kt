/*
 * Resolves numeric universe IDs to names and categories through the ESI client and keeps the
 * results in memory. Every resolve method ends up in resolveIdSet, and getName and getCategory
 * then read the stored results without suspending. Until an ID has been resolved, those getters
 * return null. When the endpoint rejects a batch because it contains an invalid ID, the batch is
 * halved again and again until single bad IDs are found and logged.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.flows.ids.IdRanges
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.EsiException
import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.network.requests.Originator
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val logger = KotlinLogging.logger {}

class UniverseNameResolver(
    private val esi: EsiClient,
) {
    /**
     * Lets only one resolve run at a time, so a later caller filters against the cache that
     * earlier calls have already filled.
     */
    private val mutex = Mutex()

    /**
     * The map is swapped out whole rather than changed in place, so the getters can read it
     * without taking the mutex.
     */
    @Volatile
    private var cache: Map<Long, UniverseName> = emptyMap()

    fun getName(id: Int): String? = cache[id.toLong()]?.name
    fun getCategory(id: Long): UniverseCategory? = cache[id]?.category

    suspend fun resolveIntIds(requestOriginator: Originator, ids: List<Int>) {
        resolveIds(requestOriginator, ids.map { it.toLong() })
    }

    suspend fun resolveIds(requestOriginator: Originator, ids: List<Long>) {
        resolveIdSet(requestOriginator, ids.toSet())
    }

    suspend fun resolveIdSet(requestOriginator: Originator, ids: Set<Long>) {
        mutex.withLock {
            // Drops IDs that are already cached and IDs that IdRanges marks unresolvable, so
            // neither kind reaches the network.
            val unresolvedIds = ids.filter { it !in cache }.filterNot { IdRanges.isUnresolvable(it) }
            // Each request carries at most 1000 IDs, and all chunks in a round are requested in
            // parallel.
            val chunks = unresolvedIds.chunked(1000).toMutableList()

            val responses = mutableListOf<UniverseName>()
            val invalidIds = mutableSetOf<Long>()
            while (chunks.isNotEmpty()) {
                val newChunks = mutableListOf<List<Long>>()
                coroutineScope {
                    chunks.map { chunk ->
                        async { chunk to esi.getUniverseNames(requestOriginator, chunk) }
                    }.awaitAll().forEach { (chunk, response) ->
                        when (response) {
                            is NetworkResult.Success -> responses += response.data
                            is NetworkResult.Failure -> {
                                val exception = response.exception as? EsiException
                                when {
                                    // This error means at least one ID in the chunk is invalid.
                                    // Halving narrows it down: for example, 5 IDs split into 2 and
                                    // 3, and each half is retried in the next round. A failure
                                    // with any other error drops the chunk without retrying it.
                                    exception?.errorResponse?.error == "Ensure all IDs are valid before resolving." -> {
                                        if (chunk.size > 1) {
                                            val newSize = chunk.size / 2
                                            newChunks.add(chunk.take(newSize))
                                            newChunks.add(chunk.drop(newSize))
                                        } else { // Resolution failed even with a size 1, we've reached the invalid ID
                                            invalidIds += chunk.single()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The next round retries only the split halves, and the loop ends once a round
                // produces no new halves.
                chunks.clear()
                chunks += newChunks
            }
            // The warning lists the invalid IDs in sorted order.
            if (invalidIds.isNotEmpty()) {
                logger.warn { "Could not resolve invalid IDs (${invalidIds.size}): ${invalidIds.sorted()}" }
            }

            // Results from all rounds are merged into the cache once, keyed by each returned ID.
            val newCache = responses.associateBy { it.id }
            if (newCache.isNotEmpty()) {
                cache = cache + newCache
            }
        }
    }
}
