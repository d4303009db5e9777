/*
 * Draws one scrollable list from three sources, each collected as Compose state. While any source
 * is still loading, a loading line appears above whatever has arrived so far. The "No
 * opportunities" message shows only once every source has finished and all are empty.
 */
package dev.melbevia.rift.opportunities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin

/**
 * Lists the player's opportunities: freelance jobs, corporation projects and mercenary tactical
 * operations, each with its state and categories.
 */
@Composable
fun OpportunitiesContent() {
    val jobs by koin.get<FreelanceJobsSource>().state.collectAsState()
    val projects by koin.get<OpportunitiesRepository>().state.collectAsState()
    val operations by koin.get<MercenaryOpportunitiesProvider>().state.collectAsState()
    // The order is freelance jobs first, then each corporation's projects in list order, then
    // operations.
    val opportunities = jobs.jobs.opportunities + projects.flatMap { it.opportunities } + operations.opportunities
    // One source still loading is enough to show the loading line. An empty projects list counts
    // as not loading.
    val isLoading = jobs.isLoading || operations.isLoading || projects.any { it.isLoading }
    Column(
        modifier = Modifier.padding(Spacing.large).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        if (isLoading) Text("Loading…", style = ThemeAccessor.typography.bodySecondary)
        if (jobs.jobs.failedJobs.isNotEmpty()) {
            // Only freelance jobs report failures here. Failed projects are dropped by
            // OpportunitiesRepository and never appear.
            Text("${jobs.jobs.failedJobs.size} jobs could not be loaded", style = ThemeAccessor.typography.bodyHighlighted)
        }
        if (opportunities.isEmpty() && !isLoading) {
            Text("No opportunities", style = ThemeAccessor.typography.bodySecondary)
        }
        opportunities.forEach { opportunity ->
            Column {
                Text(opportunity.details.title, style = ThemeAccessor.typography.bodyPrimary)
                // An operation's state is among its categories.
                val state = opportunity.state.takeIf { opportunity.details !is OpportunityDetails.Operation }?.let { "$it · " }.orEmpty()
                val route = opportunity.route?.let { " · ${it.jumps} jumps" }.orEmpty()
                Text("$state${opportunity.categories.joinToString(", ")}$route", style = ThemeAccessor.typography.detailSecondary)
            }
        }
    }
}
