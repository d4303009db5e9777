/*
 * Builds an operation's details from its type name, the den location's system and its state text.
 * It then combines the details with the route, named entities and categories into an Opportunity.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.RouteRepository
import dev.melbevia.rift.mercenarydens.MercenaryDensRepository

/**
 * Makes mercenary tactical operations into opportunities.
 */
class OpportunityFactory {

    fun createDetails(
        type: OperationTypeResolver.OperationType,
        location: MercenaryDensRepository.Location?,
        stateText: String,
    ): OpportunityDetails {
        // A null location leaves systemId null, so OpportunityLoader loads no place name for the
        // operation.
        return OpportunityDetails.Operation(type.name, location?.systemId, stateText)
    }

    fun createOpportunity(
        key: String,
        operation: MercenaryOpportunitiesProvider.MercenaryTacticalOperation,
        details: OpportunityDetails,
        entities: List<JobsApi.Result>,
        route: RouteRepository.Route?,
        categories: List<String>,
    ): Opportunity {
        // state is the name of the operation's state enum, while the details keep the separate
        // state text shown as a category.
        return Opportunity(
            key = key,
            id = operation.id,
            details = details,
            state = operation.state.name,
            categories = categories,
            route = route,
            entities = entities,
        )
    }
}
