package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * Passes straight through to jobsApi and returns its result as is.
 */
suspend fun lookupIdentity(
    jobsApi: JobsApi,
    originator: Originator,
    identity: Identity,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, identity)
