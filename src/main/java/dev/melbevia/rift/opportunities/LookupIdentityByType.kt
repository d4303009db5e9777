package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * The identity overload of fetchOpportunities is chosen by the Identity type.
 */
suspend fun lookupIdentityByType(
    jobsApi: JobsApi,
    originator: Originator,
    identity: Identity,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, identity)
