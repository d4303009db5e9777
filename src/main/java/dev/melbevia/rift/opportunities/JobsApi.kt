/*
 * Every lookup first asks the UniverseNameResolver to resolve one id, then reads the name the
 * resolver now holds and returns the id with that name. The three fetchOpportunities overloads
 * differ only in where the id comes from: an identity, a corporation id, or one station of a
 * location. getJobCharacters runs the identity overload once per listed identity.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.esi.models.CorporationId
import dev.melbevia.rift.network.esi.models.CorporationProjectConfiguration
import dev.melbevia.rift.network.esi.models.DockableLocation
import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * Looks up the names of what opportunities name: characters, corporations, alliances, factions
 * and stations.
 */
class JobsApi(private val names: UniverseNameResolver) {

    /**
     * [name] is null when ESI does not know the id.
     */
    data class Result(val id: Long, val name: String?)

    suspend fun fetchOpportunities(originator: Originator, identity: Identity): Result {
        /**
         * Takes the first non-null of the character, corporation, alliance and faction ids, in
         * that order. An identity with none of them makes first() throw NoSuchElementException.
         */
        val id = listOfNotNull(identity.characterId, identity.corporationId, identity.allianceId, identity.factionId).first()
        return lookup(originator, id.toLong())
    }

    suspend fun fetchOpportunities(originator: Originator, corporationId: CorporationId): Result {
        return lookup(originator, corporationId.id.toLong())
    }

    suspend fun fetchOpportunities(originator: Originator, location: DockableLocation, index: Int): Result {
        // index must lie within stationIds, otherwise the list access throws.
        return lookup(originator, location.stationIds[index].toLong())
    }

    /**
     * The characters, corporations, alliances and factions that the job's configuration names.
     */
    suspend fun getJobCharacters(originator: Originator, configuration: CorporationProjectConfiguration, characterId: Int): List<Result> {
        // Only the damage-ship, shield-boost and insurance configurations contribute identities.
        // Absent ones add nothing, and the list order is kept.
        val identities = listOfNotNull(
            configuration.damageShip?.identities,
            configuration.remoteBoostShield?.identities,
            configuration.shipInsurance?.identities,
        ).flatten()
        // Lookups run one after another, with one resolver call per identity.
        return identities.map { fetchOpportunities(originator, it) }
    }

    private suspend fun lookup(originator: Originator, id: Long): Result {
        // Resolving must come first so that getName has the name to return; the id is read back as
        // an Int.
        names.resolveIds(originator, listOf(id))
        return Result(id, names.getName(id.toInt()))
    }
}
