/*
 * Lists the mercenary dens visible to characters holding the mercenary scope, each with its solar
 * system. refresh collects the character list. On each emission, it asks ESI for every eligible
 * character's dens in parallel, drops duplicates by den id, then looks up each den's planet in
 * parallel. The finished list replaces state in one step.
 */
package dev.melbevia.rift.mercenarydens

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.sso.scopes.EsiScopes
import dev.melbevia.rift.utils.parallelMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The mercenary dens of the characters with the mercenary scope, each with the system it is in.
 */
class MercenaryDensRepository(
    private val esiClient: EsiClient,
    private val characters: CharacterInfoHolder,
) {
    data class Location(val systemId: Int)

    /**
     * A den whose planet ESI could not tell has no location.
     */
    data class MercenaryDen(val id: Long, val location: Location?)

    data class Dens(val dens: List<MercenaryDen>)

    /**
     * [data] is null until the first load.
     */
    data class State(val data: Dens? = null)

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Loads the dens again whenever the characters change, until cancelled.
     */
    suspend fun refresh() {
        /**
         * collectLatest cancels a load that is still running when the characters change again, so
         * only a load for the latest list publishes. A failed den call counts as no dens for that
         * character.
         */
        characters.characters.collectLatest { entries ->
            val dens = entries
                .filter { it.scopes.contains(EsiScopes.mercenaryTacticalOperations) }
                .parallelMap { esiClient.getMercenaryDens(Originator.Structures, it.id).success.orEmpty() }
                .flatten()
                .distinctBy { it.id }
                .parallelMap { den ->
                    val planet = esiClient.getPlanet(Originator.Structures, den.planetId).success
                    // When the planet lookup fails, success is null and the den keeps a null
                    // location.
                    MercenaryDen(den.id, planet?.let { Location(it.systemId) })
                }
            mutableState.value = State(Dens(dens))
        }
    }
}
