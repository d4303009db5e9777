/*
 * Categories for opportunities described by their details rather than by a project configuration.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.CareerPath

object OpportunityRepository {
    /**
     * The kind, the career path unless unspecified, and for an operation its state.
     */
    fun getCategories(filter: OpportunityCategoryFilter, career: CareerPath, details: OpportunityDetails): List<String> {
        // An operation's state text becomes its last category, which is why OpportunitiesContent
        // leaves the state out of an operation's line.
        return listOfNotNull(
            filter.title,
            career.takeIf { it != CareerPath.Unspecified }?.name,
            (details as? OpportunityDetails.Operation)?.stateText,
        )
    }
}
