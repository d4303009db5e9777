/*
 * Runs one project's fetch as a unit of bounded concurrent work. The caller hands in the
 * semaphore, mutex, result list, seen-set and channel, so many tasks share one list and publish
 * through one channel.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.opportunities.OpportunitiesRepository.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlin.jvm.internal.Ref

/**
 * Loads the opportunity of one project while holding a semaphore permit, records the result
 * under the mutex and then publishes the updated results.
 */
internal class ProjectFetchTask(
    private val corporation: Corporation,
    private val characters: List<CharacterInfoHolder.CharacterEntry>,
    private val project: CorporationProject,
    private val anchors: List<Int>,
    private val results: MutableList<NetworkResult<Opportunity>>,
    private val channel: SendChannel<Item>,
    private val semaphore: Semaphore,
    private val mutex: Mutex,
    private val seen: Ref.ObjectRef<Set<String>>,
    private val loadOpportunity: suspend (
        CoroutineScope,
        Corporation,
        List<CharacterInfoHolder.CharacterEntry>,
        CorporationProject,
        List<Int>,
    ) -> NetworkResult<Opportunity>,
    private val publishResults: suspend (
        Mutex,
        SendChannel<Item>,
        Corporation,
        List<NetworkResult<Opportunity>>,
        Ref.ObjectRef<Set<String>>,
    ) -> Unit,
) {
    /**
     * No more tasks than the semaphore has permits load at once. The loaded opportunity is also
     * returned to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<Opportunity> {
        return semaphore.withPermit {
            val opportunity = loadOpportunity(scope, corporation, characters, project, anchors)

            // Tasks share results, so each append happens under the mutex to keep them from
            // modifying the list concurrently.
            mutex.withLock {
                results += opportunity
            }

            // This runs outside withLock and receives the mutex itself. If publishResults locks
            // it, calling it inside the lock would deadlock, because Mutex is not reentrant.
            publishResults(mutex, channel, corporation, results, seen)
            opportunity
        }
    }
}
