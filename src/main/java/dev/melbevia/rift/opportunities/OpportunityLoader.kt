/*
 * Resolves the name of an operation's system and returns it as the only entity.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.requests.Originator

/**
 * Loads the names of the places an opportunity's details name.
 */
class OpportunityLoader(private val names: UniverseNameResolver) {

    suspend fun load(originator: Originator, details: OpportunityDetails, characterId: Int): List<JobsApi.Result> {
        // Only an Operation with a system yields an id. Anything else gives an empty list, after a
        // resolve call with no ids.
        val ids = listOfNotNull((details as? OpportunityDetails.Operation)?.systemId)
        names.resolveIntIds(originator, ids)
        return ids.map { JobsApi.Result(it.toLong(), names.getName(it)) }
    }
}
