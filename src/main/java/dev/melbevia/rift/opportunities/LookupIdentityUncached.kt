package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * Adds no caching or retry; each call goes to jobsApi again.
 */
suspend fun lookupIdentityUncached(
    jobsApi: JobsApi,
    originator: Originator,
    identity: Identity,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, identity)
