/*
 * Titled holds only a name. Operation also carries its system and the state text that becomes one
 * of its categories.
 */
package dev.melbevia.rift.opportunities

sealed interface OpportunityDetails {
    val title: String

    data class Titled(override val title: String) : OpportunityDetails

    data class Operation(
        override val title: String,
        val systemId: Int?,
        val stateText: String,
    ) : OpportunityDetails
}
