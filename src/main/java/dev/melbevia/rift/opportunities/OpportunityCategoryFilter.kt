/*
 * Each title is the first entry of an opportunity's category list in getCategories.
 */
package dev.melbevia.rift.opportunities

/**
 * The kinds of opportunities, as the first category of each.
 */
enum class OpportunityCategoryFilter(val title: String) {
    FreelanceJobs("Freelance Job"),
    CorporationProjects("Corporation Project"),
    MercenaryTacticalOperations("Mercenary Tactical Operation"),
}
