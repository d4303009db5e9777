/*
 * Serializable settings pairing a view and sorting filter, both defaulted when absent.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
data class PlanetaryIndustry(
    val view: PlanetaryView = PlanetaryView.DefaultView,
    val sortingFilter: SortingFilter = SortingFilter.DefaultSortingFilter,
)
