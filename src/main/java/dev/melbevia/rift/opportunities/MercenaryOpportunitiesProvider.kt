/*
 * Collects mercenary tactical operations for every character that has loaded info and the matching
 * ESI scope, and turns each one into an opportunity with its route, details, jobs and categories.
 * refresh starts several triggers that only set a loading flag. A single loop waits for that flag,
 * clears it and calls loadOperations. loadOperations holds a mutex while it fetches and then
 * publishes a new Operations snapshot through state. Every loop in refresh runs forever, so
 * refresh suspends until its caller is cancelled, and state only updates while it runs.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.flows.Destination
import dev.melbevia.rift.flows.RouteRepository
import dev.melbevia.rift.mercenarydens.MercenaryDensRepository
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CareerPath
import dev.melbevia.rift.network.esi.models.MercenaryTacticalOperationsId
import dev.melbevia.rift.network.esi.models.OperationState
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.sso.scopes.EsiScopes
import dev.melbevia.rift.utils.parallelMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import java.time.Instant
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class MercenaryOpportunitiesProvider(
    private val esiClient: EsiClient,
    private val characterRepository: CharacterInfoHolder,
    private val mercenaryDenRepository: MercenaryDensRepository,
    private val typeResolver: OperationTypeResolver,
    private val opportunityFactory: OpportunityFactory,
    private val routeRepository: RouteRepository,
    private val opportunityLoader: OpportunityLoader,
) {

    /**
     * Snapshot published through state. isLoading is true while loadOperations runs, and
     * operations and opportunities are always replaced together.
     */
    data class Operations(
        val operations: List<MercenaryTacticalOperation> = emptyList(),
        val opportunities: List<Opportunity> = emptyList(),
        val isLoading: Boolean = false,
    )

    /**
     * One entry per character and operation, so an operation seen by two characters appears twice.
     * mercenaryDen is null when the den id is not in the current den list, and type is null when
     * typeResolver gives none.
     */
    data class MercenaryTacticalOperation(
        val id: String,
        val mercenaryDen: MercenaryDensRepository.MercenaryDen?,
        val type: OperationTypeResolver.OperationType?,
        val expires: Instant,
        val state: OperationState,
        val character: CharacterEntry,
    )

    private val mutableState = MutableStateFlow(Operations())
    val state = mutableState.asStateFlow()

    // Set to true to request a reload of the operations
    private val mutableLoading = MutableStateFlow(false)
    /**
     * Serialises loadOperations so two loads never interleave their state updates.
     */
    private val mutex = Mutex()
    private var isRefreshing = false

    suspend fun refresh() = coroutineScope {
        launch {
            while (true) {
                delay(1.minutes)
                if (isRefreshing) {
                    mutableLoading.value = false
                    yield()
                    mutableLoading.value = true
                }
            }
        }
        // Forces a full reload every 15 minutes even if nothing else changed.
        launch {
            while (true) {
                delay(15.minutes)
                mutableLoading.value = true
            }
        }
        // Waits for changes to the character list to settle for one second before asking for a
        // reload.
        launch {
            characterRepository.characters.debounce(1000.milliseconds).collectLatest {
                mutableLoading.value = true
            }
        }
        // Any new den list emission triggers a reload so operations pick up their dens.
        launch {
            mercenaryDenRepository.state
                .map { it.data?.dens }
                .collectLatest {
                    mutableLoading.value = true
                }
        }
        // Sole consumer of the flag. first { it } suspends until a trigger sets it. Clearing it
        // before loading means triggers that arrive during a load collapse into one extra pass.
        // For example, three triggers during one load cause exactly one more load afterwards.
        launch {
            while (true) {
                mutableLoading.first { it }
                mutableLoading.value = false
                loadOperations()
            }
        }
    }

    private suspend fun loadOperations() {
        mutex.withLock {
            mutableState.update { it.copy(isLoading = true) }

            val characters = characterRepository.characters.value
                .filter { it.info != null }
                .filter { it.scopes.contains(EsiScopes.mercenaryTacticalOperations) }
            // If den data is absent, the empty map makes every den lookup null, and operations are
            // still listed without a den.
            val dens = mercenaryDenRepository.state.value.data?.dens
                ?.associateBy { it.id }
                ?: emptyMap()
            // Characters are handled one by one, with one detail request per listed operation. A
            // failed list call adds nothing for that character, and a failed detail call drops
            // only that operation.
            val operations = characters.flatMap { character ->
                esiClient.getMercenaryTacticalOperations(
                    originator = Originator.Structures,
                    characterId = character.id,
                ).success?.operations?.mapNotNull { operation ->
                    esiClient.getMercenaryTacticalOperation(
                        originator = Originator.Structures,
                        characterId = character.id,
                        operationId = operation.id,
                    ).success?.let { op ->
                        op.toOperation(
                            mercenaryDen = dens[op.mercenaryDenId],
                            character = character,
                        )
                    }
                } ?: emptyList()
            }

            // A route is only looked up when the operation's den has a known location. Otherwise
            // route stays null.
            val opportunities = operations.parallelMap { operation ->
                val route = operation.mercenaryDen?.location?.let { location ->
                    routeRepository.getRoute(Destination.SolarSystem(location.systemId))
                }
                val stateText = when (operation.state) {
                    OperationState.Unspecified -> "Unspecified"
                    OperationState.Available -> "Ready to Start"
                    OperationState.Started -> "In progress"
                    OperationState.Completed -> "Completed"
                    OperationState.Expired -> "Expired"
                    OperationState.Removed -> "Removed"
                }
                // Without a resolved type there is no location-aware detail, so a generic title is
                // used.
                val details = operation.type?.let { type ->
                    opportunityFactory.createDetails(type, operation.mercenaryDen?.location, stateText)
                } ?: OpportunityDetails.Titled("Mercenary Tactical Operation")
                // Jobs start loading at once, so they run while categories are computed. They are
                // awaited only as createOpportunity is called.
                val jobs = async {
                    opportunityLoader.load(Originator.Structures, details, operation.character.id)
                }
                val categories = OpportunityRepository.getCategories(
                    OpportunityCategoryFilter.MercenaryTacticalOperations,
                    CareerPath.Enforcer,
                    details,
                )
                // The data class toString covers every field, including character and state. As a
                // result, the same operation seen by two characters gets two different keys.
                opportunityFactory.createOpportunity(
                    operation.toString(),
                    operation,
                    details,
                    jobs.await(),
                    route,
                    categories,
                )
            }

            // Both lists and the loading flag change in one atomic update, so readers never see
            // them out of step.
            mutableState.update { it.copy(operations = operations, opportunities = opportunities, isLoading = false) }
        }
    }

    /**
     * Maps one API operation to the local model, filling in the den looked up by the caller and
     * resolving dungeonTypeId through typeResolver.
     */
    private fun MercenaryTacticalOperationsId.toOperation(
        mercenaryDen: MercenaryDensRepository.MercenaryDen?,
        character: CharacterEntry,
    ): MercenaryTacticalOperation {
        return MercenaryTacticalOperation(
            id = id,
            mercenaryDen = mercenaryDen,
            type = typeResolver.resolve(dungeonTypeId),
            expires = expires,
            state = state,
            character = character,
        )
    }
}
