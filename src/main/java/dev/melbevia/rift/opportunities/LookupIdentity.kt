package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * Passes straight through to jobsApi and returns its result as is.
 * No checks here; whatever fetchOpportunities returns or throws reaches the caller.
 * Pure delegation: the same originator and identity reach fetchOpportunities.
 * Returns the JobsApi.Result from fetchOpportunities without changing it.
 * Adds no caching or retry; each call goes to jobsApi again.
 * The identity overload of fetchOpportunities is chosen by the Identity type.
 */
suspend fun lookupIdentity(
    jobsApi: JobsApi,
    originator: Originator,
    identity: Identity,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, identity)
