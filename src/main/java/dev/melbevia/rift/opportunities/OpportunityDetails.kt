package dev.melbevia.rift.opportunities

import dev.melbevia.rift.network.esi.models.CareerPath
import dev.melbevia.rift.network.esi.models.CorporationProjectProgress

sealed interface OpportunityDetails {
    val title: String

    data class Titled(override val title: String) : OpportunityDetails

    /**
     * A freelance job or corporation project; projects have no career.
     */
    data class Job(
        override val title: String,
        val description: String,
        val progress: CorporationProjectProgress,
        val career: CareerPath?,
    ) : OpportunityDetails

    data class Operation(
        override val title: String,
        val description: String,
        val systemId: Int?,
        val stateText: String,
    ) : OpportunityDetails
}
