/*
 * Fetches opportunities at one dockable location through jobsApi, forwarding the index unchanged.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.DockableLocation
import dev.melbevia.rift.network.requests.Originator

/**
 * The index is not range-checked here.
 */
suspend fun lookupLocation(
    jobsApi: JobsApi,
    originator: Originator,
    location: DockableLocation,
    index: Int,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, location, index)
