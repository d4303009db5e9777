/*
 * Loads freelance jobs for every known character and publishes them as a `Jobs` state that fills
 * in progressively. `refresh` runs one load and then keeps loading on three triggers: the periodic
 * re-request, `requestLoad`, and changes to the character list. All triggers go through `loadAll`,
 * which holds `checkMutex`, so only one load runs at a time. A load builds a `channelFlow` that
 * fetches per-character, corporation and public job lists, then loads each live job's details
 * concurrently, emitting cumulative progress that is merged into the state. Pagination cursors
 * carry over to the next load only when everything in the current load succeeded.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.flows.Preferences
import dev.melbevia.rift.flows.characters.CharacterInfo
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.FreelanceJob
import dev.melbevia.rift.network.esi.models.FreelanceJobState
import dev.melbevia.rift.network.esi.pagination.fetchAllPages
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.sso.scopes.SsoScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

class FreelanceJobsSource(
    private val esiClient: EsiClient,
    internal val characters: CharacterInfoHolder,
    private val characterInfo: CharacterInfo,
    private val jobProcessor: JobProcessor,
    private val preferences: Preferences,
    private val jobsApi: JobsApi,
) {

    /**
     * `isLoading` is true for the whole of `loadAll`, including while partial results are already
     * being published.
     */
    data class Jobs(
        val jobs: FreelanceJobs = FreelanceJobs(),
        val isLoading: Boolean = false,
    )

    private val mutableState = MutableStateFlow(Jobs())
    val state = mutableState.asStateFlow()

    /**
     * Only the collector in `refresh` reads this flag. It is a `StateFlow`, so repeated requests
     * made before it is consumed collapse into a single load.
     */
    internal val loadRequested = MutableStateFlow(false)

    /**
     * Serializes `loadAll`; `requestLoad` also checks `isLocked` so that requests made while a
     * load runs are ignored.
     */
    private val checkMutex = Mutex()
    /**
     * Only the character-change trigger in `refresh` reads this; the initial, periodic and
     * requested loads ignore it.
     */
    private var isPaused: Boolean = false
    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    fun requestLoad() {
        if (checkMutex.isLocked) return // Still loading
        loadRequested.value = true
    }

    /**
     * The two collectors never complete on their own, so this suspends until the caller's scope is
     * cancelled.
     */
    suspend fun refresh() = coroutineScope {
        launch {
            loadAll()
        }
        // Request a load every 15 minutes
        launch { with(ReenableAfterDelay(this@FreelanceJobsSource)) { runSuspending() } }
        // Reload whenever a load was requested
        launch {
            loadRequested.collect {
                if (!it) return@collect
                // Reset before loading because a `StateFlow` only emits on a changed value; left
                // at true, a later `requestLoad` would not trigger another load.
                loadRequested.value = false
                loadAll()
            }
        }
        // Reload when the characters change, unless paused
        launch {
            // `drop(1)` skips the current list replayed on collection, which the initial `loadAll`
            // already covers.
            characters.characters.drop(1).collect {
                if (!isPaused) loadAll()
            }
        }
    }

    /**
     * Cursor for the public job list; `null` means the next load fetches from the start.
     */
    private var nextCursor: String? = null
    /**
     * Per-corporation cursors keyed by corporation id, replaced as a whole at the end of each
     * load.
     */
    private var corporationCursors: Map<Int, String> = emptyMap()
    /**
     * Job id to corporation id. Entries from each load are added on top of earlier ones; on a
     * repeated id the newer value wins.
     */
    private var jobCorporationIds: Map<String, Int> = emptyMap()

    internal suspend fun loadAll() = checkMutex.withLock {
        mutableState.update { it.copy(isLoading = true) }
        // Each emission holds every result gathered so far in this load, so merging it replaces,
        // rather than duplicates, earlier partial results.
        loadJobsFlow().collect { result ->
            val opportunities = mutableState.value.jobs.opportunities
            mutableState.update { it.copy(jobs = opportunities.mergeWith(result)) }
        }
        mutableState.update { it.copy(isLoading = false) }
    }

    private fun loadJobsFlow(): Flow<FreelanceJobs> = channelFlow<FreelanceJobs> {
        val allCharacters = characters.characters.value
        // With no characters the flow emits nothing and the cursors stay unchanged.
        if (allCharacters.isEmpty()) return@channelFlow
        // Characters whose `info` or roles are null are excluded.
        val charactersWithRole = allCharacters
            .filter { it.scopes.contains(SsoScopes.freelanceJobs) }
            .filter { it.info?.roles?.contains("Project_Manager") ?: false }
        // One character with the role per corporation
        val corporationCharacters = charactersWithRole
            .groupBy { it.info?.corporationId }
            .mapNotNull { (corporationId, members) -> corporationId?.let { it to members.first() } }
            .toMap()

        // Guards `results` and `deletedJobs`, which concurrent job coroutines write and
        // `sendProgress` reads.
        val mutex = Mutex()
        val results = mutableListOf<NetworkResult<Opportunity>>()
        var newCursor: String? = null
        val newCorporationCursors = mutableMapOf<Int, String>()
        var deletedJobs: Set<String> = emptySet()
        // Shared by the character, corporation and job-detail phases, limiting each phase to 10
        // concurrent permit holders.
        val semaphore = Semaphore(10)

        // Sends everything loaded so far
        suspend fun sendProgress() {
            // The snapshot is built under the lock, but `send` happens outside it, so a slow
            // collector does not block other coroutines waiting on `mutex`.
            val update = mutex.withLock {
                FreelanceJobs(
                    opportunities = results.filterIsInstance<NetworkResult.Success<*>>().map { it.data as Opportunity },
                    deletedJobs = deletedJobs,
                    failedJobs = results.filterIsInstance<NetworkResult.Failure>().map { it.exception },
                )
            }
            send(update)
        }

        // A failed character list becomes an empty list and is not added to `results`, so it does
        // not reset the cursors.
        val characterJobs = allCharacters
            .filter { it.scopes.contains(SsoScopes.freelanceJobs) }
            .map { character ->
                async {
                    semaphore.withPermit {
                        character to (esiClient.getCharactersFreelanceJobs(Originator.FreelanceJobs, character.id).success ?: emptyList())
                    }
                }
            }
            .awaitAll()
        // Jobs seen by several characters are grouped by id. For example, if A and B both list job
        // X, the first-seen X maps to [A, B]. Deleted jobs are left out here.
        val charactersByJob = characterJobs
            .flatMap { (character, jobs) ->
                jobs.filter { it.state != FreelanceJobState.Deleted }.map { it to character }
            }
            .groupBy { it.first.id }
            .values
            .associate { pairs -> pairs.first().first to pairs.map { it.second } }
            .toMap()
        // Keyed by id because different characters' lists may return unequal `FreelanceJob`
        // instances for the same job.
        val charactersByJobId = charactersByJob.mapKeys { it.key.id }

        val corporationResults = corporationCharacters.values
            .map { character ->
                async {
                    semaphore.withPermit {
                        // `info` is non-null here because `corporationCharacters` only holds
                        // entries grouped under a non-null corporation id.
                        val corporationId = character.info!!.corporationId
                        character to fetchAllPages(corporationCursors[corporationId]) { before, after ->
                            esiClient.getCorporationsFreelanceJobs(Originator.FreelanceJobs, character.id, corporationId, before, after)
                        }
                    }
                }
            }
            .awaitAll()
        // Failures go into `results` so the cursors reset. Only corporations that returned a
        // cursor get an entry, and since the map is replaced wholesale, a corporation without one
        // starts from the beginning next time.
        val corporationJobs = corporationResults.flatMap { (character, result) ->
            val jobs = when (result) {
                is NetworkResult.Success -> {
                    val (jobs, cursor) = result.data
                    if (cursor != null) {
                        newCorporationCursors += character.info!!.corporationId to cursor
                    }
                    NetworkResult.Success(jobs.map { it to character })
                }
                is NetworkResult.Failure -> NetworkResult.Failure(result.exception).also { mutex.withLock { results += it } }
            }
            jobs.success ?: emptyList()
        }.toMap()
        val corporationJobsById = corporationJobs.mapKeys { it.key.id }
        jobCorporationIds = jobCorporationIds + corporationJobs.map { (job, character) -> job.id to character.info!!.corporationId }.toMap()

        // Uses the first character's id for the public list and resumes from the cursor kept by
        // the last successful load.
        val publicJobsResult = fetchAllPages(nextCursor) { before, after ->
            esiClient.getFreelanceJobs(Originator.FreelanceJobs, allCharacters.first().id, before, after)
        }
        val publicJobsMapped = when (publicJobsResult) {
            is NetworkResult.Success -> {
                val (jobs, cursor) = publicJobsResult.data
                // A `null` cursor leaves `newCursor` `null`, so even a fully successful load
                // clears `nextCursor`.
                if (cursor != null) {
                    newCursor = cursor
                }
                NetworkResult.Success(jobs)
            }
            is NetworkResult.Failure -> NetworkResult.Failure(publicJobsResult.exception).also { mutex.withLock { results += it } }
        }
        val publicJobs = publicJobsMapped.success ?: emptyList()
        val publicJobIds = publicJobs.map { it.id }

        // `distinctBy` keeps the first occurrence, so a character's copy of a job wins over the
        // corporation copy, which wins over the public copy.
        val allJobs = (charactersByJob.keys + corporationJobs.keys + publicJobs).distinctBy { it.id }
        // Only the corporation and public lists can supply deleted jobs, since deleted entries
        // were filtered out of the character lists.
        deletedJobs = allJobs.filter { it.state == FreelanceJobState.Deleted }.map { it.id }.toSet()
        allJobs
            .filter { it.state != FreelanceJobState.Deleted }
            .map { job ->
                async {
                    semaphore.withPermit {
                        // Characters used for a job, in order of preference: those who listed it,
                        // the corporation character that listed it, every corporation character
                        // for a public job, and otherwise all characters. The last fallback is
                        // non-empty because of the earlier empty check.
                        val jobCharacters = charactersByJobId[job.id]
                            ?: corporationJobsById[job.id]?.let { listOf(it) }
                            ?: corporationCharacters.values.toList().takeIf { job.id in publicJobIds && it.isNotEmpty() }
                            ?: allCharacters
                        val result = loadJobOpportunity(this@channelFlow, jobCharacters, allCharacters, jobCharacters.first(), job)
                        mutex.withLock { results += result }
                    }
                    // Called after the permit is released, so waiting on the channel does not hold
                    // up other job loads.
                    sendProgress()
                }
            }
            .awaitAll()

        // Cursors are only kept when every list and job loaded
        if (results.all { it is NetworkResult.Success }) {
            nextCursor = newCursor
            corporationCursors = newCorporationCursors.toMap()
        } else {
            logger.warn { "There were errors loading jobs, resetting cursors" }
            nextCursor = null
            corporationCursors = emptyMap()
        }
        // Guarantees at least one emission even when no jobs needed loading, so `deletedJobs` and
        // list failures still reach the state.
        sendProgress()
    }

    /**
     * Removes deleted ids from the current list, then overlays the new results by id; jobs not
     * mentioned are kept. For example, current {a, b} with deleted {b} and results {a', c} gives
     * {a', c}. `failedJobs` is replaced, not accumulated.
     */
    private fun List<Opportunity>.mergeWith(other: FreelanceJobs): FreelanceJobs {
        val remaining = associateBy { it.id } - other.deletedJobs
        val updated = other.opportunities.associateBy { it.id }
        return FreelanceJobs(
            opportunities = (remaining + updated).values.toList(),
            deletedJobs = other.deletedJobs,
            failedJobs = other.failedJobs,
        )
    }

    /**
     * Starts the detail, participation and creator requests concurrently in `loadScope`, then
     * awaits the detail first; a failed detail returns that failure for the whole job. Each list
     * passed in must be non-empty.
     */
    private suspend fun loadJobOpportunity(
        loadScope: CoroutineScope,
        charactersWithRole: List<CharacterInfoHolder.CharacterEntry>,
        allCharacters: List<CharacterInfoHolder.CharacterEntry>,
        character: CharacterInfoHolder.CharacterEntry,
        job: FreelanceJob,
    ): NetworkResult<Opportunity> {
        val characterIds = charactersWithRole.map { it.id }
        // Derived from `lastModified`, so it changes whenever the job is modified.
        val version = job.lastModified.epochSecond.toString()
        val detailDeferred = loadScope.async {
            esiClient.getJobDetails(
                originator = Originator.FreelanceJobs,
                characterId = characterIds.first(),
                projectId = job.id,
                version = version,
            )
        }
        // Queried for every character, not just `charactersWithRole`. A failure here is wrapped
        // per field in the participation entry rather than failing the job.
        val participationDeferred = allCharacters.map { participant ->
            loadScope.async {
                val result = esiClient.getJobParticipation(
                    originator = Originator.FreelanceJobs,
                    characterId = participant.id,
                    projectId = job.id,
                    version = version,
                )
                val characterId = participant.id
                val name = participant.info?.name ?: "?"
                val contribution = when (result) {
                    is NetworkResult.Success -> NetworkResult.Success(result.data.contribution)
                    is NetworkResult.Failure -> NetworkResult.Failure(result.exception)
                }
                val participationState = when (result) {
                    is NetworkResult.Success -> NetworkResult.Success(result.data.state)
                    is NetworkResult.Failure -> NetworkResult.Failure(result.exception)
                }
                CharacterJobParticipation(characterId, name, contribution, participationState)
            }
        }
        val creatorDeferred = loadScope.async {
            characterInfo.getJobCreator(character, job, version)
        }
        val detail = when (val result = detailDeferred.await()) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Failure -> return result
        }
        // The parsed configuration feeds both the job-characters request and the categories, which
        // are computed while that request runs.
        val configuration = jobProcessor.parseConfiguration(detail.configuration)
        val jobCharactersDeferred = loadScope.async {
            jobsApi.getJobCharacters(Originator.FreelanceJobs, configuration, characterIds.first())
        }
        val categories = OpportunityParser.getCategories(
            OpportunityCategoryFilter.FreelanceJobs,
            detail.details.career,
            configuration,
        )
        val jobCharacters = jobCharactersDeferred.await()

        return NetworkResult.Success(
            jobProcessor.process(
                detail.toString(),
                job,
                detail,
                configuration,
                jobCharacters,
                OpportunityParser.getCreator(preferences, jobCharacters, detail.creator.characterId),
                categories,
                participationDeferred.awaitAll(),
                creatorDeferred.await(),
                charactersWithRole,
            )
        )
    }

    /**
     * `deletedJobs` holds job ids; `failedJobs` collects exceptions from list and detail requests
     * in one load.
     */
    data class FreelanceJobs(
        val opportunities: List<Opportunity> = listOf(),
        val deletedJobs: Set<String> = setOf(),
        val failedJobs: List<Exception> = listOf(),
    )

}
