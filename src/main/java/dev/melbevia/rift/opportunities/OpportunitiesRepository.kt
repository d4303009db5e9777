/*
 * Keeps one Item per corporation that the known characters belong to, and rebuilds them whenever
 * the character list changes. refresh groups the characters by corporation and combines one
 * loading flow per corporation. Each flow pages through the corporation's project list, starting
 * one task per project that fetches the project's detail. It publishes partial lists as results
 * arrive, then a final item with loading off. The whole state list is replaced each time the
 * combined flow emits.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CareerPath
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.network.requests.Originator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * The projects of the characters' corporations, one [Item] per corporation.
 */
class OpportunitiesRepository(
    private val esiClient: EsiClient,
    private val characters: CharacterInfoHolder,
) {
    /**
     * isLoading defaults to true, so the first Item sent for a corporation marks it as loading and
     * holds no opportunities yet.
     */
    data class Item(
        val corporation: Corporation,
        val opportunities: List<Opportunity> = emptyList(),
        val isLoading: Boolean = true,
    )

    private val mutableState = MutableStateFlow<List<Item>>(emptyList())
    val state = mutableState.asStateFlow()

    /**
     * Loads the projects again whenever the characters change, until cancelled.
     */
    suspend fun refresh() {
        /**
         * collectLatest cancels the loads for the previous character list as soon as a new list
         * arrives, so corporations from an older list are not published again.
         */
        characters.characters.collectLatest { entries ->
            val corporations = entries
                .filter { it.info != null }
                .groupBy { Corporation(it.info!!.corporationId) }
            // With no character that has info there is nothing to combine, so the state is cleared
            // directly.
            if (corporations.isEmpty()) {
                mutableState.value = emptyList()
                return@collectLatest
            }
            // There is one flow per corporation, in the order groupBy met them. Each value
            // CombinedFlow emits replaces the whole state.
            CombinedFlow(corporations.map { (corporation, members) -> loadProjects(corporation, members) }.toTypedArray())
                .collect { mutableState.value = it }
        }
    }

    /**
     * Loads the project list page by page, from the newest, and each page's projects as the page
     * arrives; publishes whenever the loaded projects change.
     */
    private fun loadProjects(corporation: Corporation, members: List<CharacterInfoHolder.CharacterEntry>): Flow<Item> = channelFlow {
        // The empty loading Item is sent first, so the corporation shows before any page arrives.
        send(Item(corporation))
        val fetcher = CorporationProjectsFetcher(esiClient, members, corporation)
        val anchors = members.map { it.id }
        val results = mutableListOf<NetworkResult<Opportunity>>()
        // All project tasks of this corporation share this semaphore of ten permits.
        val semaphore = Semaphore(10)
        // Within this file, results and seen are read and changed under this mutex, both in
        // publishResults and in the final send.
        val mutex = Mutex()
        // seen holds the set of keys published last. It starts empty, so the first non-empty set
        // of successful results gets published.
        val seen = Ref.ObjectRef<Set<String>>().apply { element = emptySet() }
        val tasks = buildList {
            var before = ""
            while (true) {
                // Paging starts with an empty before cursor. A failed page stops paging, but the
                // tasks already started for earlier pages keep running.
                val page = fetcher(before, "").success ?: break
                page.items.forEach { project ->
                    val task = ProjectFetchTask(
                        corporation, members, project, anchors, results, channel, semaphore, mutex, seen,
                        ::loadOpportunity, ::publishResults,
                    )
                    // Each task runs in the channelFlow's scope, so cancelling the flow also
                    // cancels the tasks.
                    add(async { task(this) })
                }
                // Paging goes on only while a page has a before cursor and at least one item. For
                // example, a page with no items ends the loop right after its cursor is read.
                before = page.cursor?.before ?: break
                if (page.items.isEmpty()) break
            }
        }
        // Waits for every task. If a task throws, awaitAll throws and the final Item is not sent.
        tasks.awaitAll()
        // The final Item carries every successful project, with failures dropped, and isLoading
        // false. It is sent even when its keys match the last publish, so the loading state always
        // ends.
        send(Item(corporation, mutex.withLock { results.mapNotNull { it.success } }, isLoading = false))
    }

    /**
     * Fetches one project's detail on behalf of the first member. On a failure, the failure is
     * returned unchanged.
     */
    private suspend fun loadOpportunity(
        scope: CoroutineScope,
        corporation: Corporation,
        members: List<CharacterInfoHolder.CharacterEntry>,
        project: CorporationProject,
        anchors: List<Int>,
    ): NetworkResult<Opportunity> {
        // members comes from a groupBy group, which is never empty, so first() cannot throw here.
        val result = esiClient.getCorporationProject(Originator.CorporationProjects, members.first().id, corporation.corporationId, project.id)
        val detail = when (result) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Failure -> return result
        }
        val details = OpportunityDetails.Titled(detail.name)
        // The key is the detail's toString, so it changes whenever that text does. The categories
        // are just Corporation Project, because an unspecified career and a Titled detail add
        // nothing in getCategories.
        return NetworkResult.Success(
            Opportunity(
                key = detail.toString(),
                id = project.id,
                details = details,
                state = project.state.name,
                categories = OpportunityRepository.getCategories(OpportunityCategoryFilter.CorporationProjects, CareerPath.Unspecified, details),
                creator = detail.creator.name,
            ),
        )
    }

    /**
     * Publishes only when the set of successful keys differs from the last published set. For
     * example, if a new result is a failure, the keys stay the same and nothing is sent.
     */
    private suspend fun publishResults(
        mutex: Mutex,
        channel: SendChannel<Item>,
        corporation: Corporation,
        results: List<NetworkResult<Opportunity>>,
        seen: Ref.ObjectRef<Set<String>>,
    ) {
        val opportunities = mutex.withLock {
            val loaded = results.mapNotNull { it.success }
            val keys = loaded.map { it.key }.toSet()
            // The return leaves publishResults from inside withLock, which still releases the
            // mutex.
            if (keys == seen.element) return
            seen.element = keys
            loaded
        }
        // The send happens after the lock is released, so a collector that suspends the send does
        // not hold the mutex against other tasks.
        channel.send(Item(corporation, opportunities))
    }
}
