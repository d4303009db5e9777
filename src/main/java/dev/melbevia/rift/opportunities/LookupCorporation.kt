/*
 * Asks jobsApi for the opportunities of one corporation, passing originator and id through.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.CorporationId
import dev.melbevia.rift.network.requests.Originator

/**
 * Results and exceptions from jobsApi reach the caller unchanged.
 */
suspend fun lookupCorporation(
    jobsApi: JobsApi,
    originator: Originator,
    corporationId: CorporationId,
): JobsApi.Result = jobsApi.fetchOpportunities(originator, corporationId)
