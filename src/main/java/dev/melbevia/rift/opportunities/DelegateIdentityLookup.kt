package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.Identity
import dev.melbevia.rift.network.requests.Originator

/**
 * Pure delegation: the same originator and identity reach fetchOpportunities.
 */
suspend fun delegateIdentityLookup(
    jobsApi: JobsApi,
    originator: Originator,
    identity: Identity,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, identity)
