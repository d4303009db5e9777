/*
 * Builds a summary strip for intel scanner results, showing how many sighted characters belong to
 * each faction, alliance and corporation, and how many lookups are still pending from ESI and
 * zKillboard. IntelScannerSummary derives grouped lists from the reports' fetch states and lays
 * out optional sections in one wrapping row, each gated by a settings flag. SummaryGroup lays out
 * a titled row of entities, and each entity goes through SummaryEntityLogo, which stacks an icon
 * above its count. LoadingCount shows a pending count with a shimmer band sweeping across it.
 */
package dev.melbevia.rift.intelscanner

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.AllianceIcon
import dev.melbevia.rift.compose.AllianceLabel
import dev.melbevia.rift.compose.CorporationLabel
import dev.melbevia.rift.compose.EntityIcon
import dev.melbevia.rift.compose.InfoText
import dev.melbevia.rift.compose.animation.Show
import dev.melbevia.rift.compose.composedIf
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.generated.resources.Res
import dev.melbevia.rift.generated.resources.esiLogo16
import dev.melbevia.rift.generated.resources.menuZkillboard
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import dev.melbevia.rift.loader.IntelSettings
import dev.melbevia.rift.utils.suffix
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun IntelScannerSummary(
    characters: List<IntelReport>,
    settings: IntelSettings,
) {
    // Only Sighting states feed the groupings, so Clear, Hidden and Inactive reports are dropped
    // here. The three groupings below are keyed on this list, so they are recomputed only when the
    // characters list changes.
    val sightings = remember(characters) { characters.mapNotNull { it.state as? FetchState.Sighting } }
    val corporations = remember(sightings) {
        // The name comes from the first sighting in each group, and the count is the group size.
        // For example, three sightings in corporation 100 and one in corporation 200 give (100, 3)
        // then (200, 1). Equal counts are ordered by name.
        sightings.groupBy { it.corporationId }
            .map { SummaryEntity(it.key, it.value.first().corporationName, count = it.value.size) }
            .sortedWith(compareByDescending<SummaryEntity> { it.count }.thenBy { it.name })
    }
    val alliances = remember(sightings) {
        // Null alliances are filtered out first, so the !! in groupBy cannot throw. A missing
        // alliance name becomes an empty string, which sorts ahead of other names when counts are
        // equal.
        sightings.filter { it.allianceId != null }
            .groupBy { it.allianceId!! }
            .map { SummaryEntity(it.key, it.value.first().allianceName ?: "", count = it.value.size) }
            .sortedWith(compareByDescending<SummaryEntity> { it.count }.thenBy { it.name })
    }
    val factions = remember(sightings) {
        // Follows the same filter, group and sort steps as alliances, this time on the faction
        // fields.
        sightings.filter { it.factionId != null }
            .groupBy { it.factionId!! }
            .map { SummaryEntity(it.key, it.value.first().factionName ?: "", count = it.value.size) }
            .sortedWith(compareByDescending<SummaryEntity> { it.count }.thenBy { it.name })
    }
    // Reports still in the Clear state have not been resolved yet, so each one counts as a pending
    // ESI lookup.
    val esiLoading = characters.count { it.state == FetchState.Clear }
    // Pending zKillboard lookups are the unresolved Clear reports plus sightings of faction
    // members. This when has no else branch, so a new FetchState type would have to be handled
    // here before the code compiles.
    val zkillLoading = characters.count {
        when (val state = it.state) {
            FetchState.Clear -> true
            FetchState.Hidden -> false
            FetchState.Inactive -> false
            is FetchState.Sighting -> state.isFactionMember
        }
    }

    // A section is shown only when its setting is on and it has at least one entity.
    val shouldShowAlliances = settings.showAlliances && alliances.isNotEmpty()
    val shouldShowCorporations = settings.showCorporations && corporations.isNotEmpty()
    val shouldShowFactions = settings.showFactions && factions.isNotEmpty()
    // When nothing is enabled or there is no data, the whole row is left out, along with its
    // vertical padding.
    if (settings.showSources || shouldShowAlliances || shouldShowCorporations || shouldShowFactions) {
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = Spacing.small),
            horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            if (settings.showSources) {
                // When any entity section is present, this column is fixed at the icon height plus
                // 12.dp so it lines up with the logo rows. Otherwise it keeps its natural height.
                Column(
                    modifier = Modifier
                        .composedIf(shouldShowFactions || shouldShowAlliances || shouldShowCorporations) {
                            height(settings.iconSize + 12.dp)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "${characters.size} character${suffix(characters.size)}",
                        style = ThemeAccessor.typography.detailSecondary.copy(fontWeight = FontWeight.Bold)
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The ESI and zKillboard indicators each hide themselves while their count
                        // is zero.
                        LoadingCount("ESI", Res.drawable.esiLogo16, esiLoading)
                        LoadingCount("zKillboard.com", Res.drawable.menuZkillboard, zkillLoading)
                    }
                }
            }
            if (shouldShowFactions) {
                // Factions are neither truncated by a setting nor limited to one line, unlike
                // alliances and corporations.
                SummaryGroup(
                    title = "Factions",
                    entities = factions,
                ) { entity ->
                    SummaryEntityLogo(entity) {
                        EntityIcon(entity.id, size = 64, modifier = Modifier.size(settings.iconSize))
                    }
                }
            }
            if (shouldShowAlliances) {
                // take caps the list at maxAlliances entries, and maxLines = 1 then drops any of
                // those that do not fit on a single line. Since the list is sorted by count, the
                // largest alliances are kept.
                SummaryGroup(
                    title = "Alliances",
                    entities = alliances.take(settings.maxAlliances),
                    maxLines = 1,
                ) { entity ->
                    AllianceLabel(entity.id) {
                        SummaryEntityLogo(entity) {
                            AllianceIcon(entity.id, size = 64, modifier = Modifier.size(settings.iconSize))
                        }
                    }
                }
            }
            if (shouldShowCorporations) {
                // Uses the same capping as alliances, with maxCorporations and a single line.
                SummaryGroup(
                    title = "Corporations",
                    entities = corporations.take(settings.maxCorporations),
                    maxLines = 1,
                ) { entity ->
                    CorporationLabel(entity.id) {
                        SummaryEntityLogo(entity) {
                            EntityIcon(entity.id, size = 64, modifier = Modifier.size(settings.iconSize))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun LoadingCount(
    dataSource: String,
    logo: DrawableResource,
    count: Int,
) {
    // The transition is created outside Show, so the animation keeps running even while the count
    // is zero and nothing is drawn.
    val transition = rememberInfiniteTransition()
    // The center moves linearly from -0.5 to 1.5 of the width every 1200 ms, then restarts. Going
    // beyond 0..1 lets the band begin and end fully off the content.
    val centerFraction by transition.animateFloat(
        initialValue = -0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = LinearEasing,
            ),
        ),
    )
    // The indicator is shown only while at least one lookup is pending.
    Show(count > 0) {
        InfoText("$dataSource: $count loading…") {
            // Offscreen compositing gives the row its own layer, so the SrcAtop blend below only
            // tints pixels the row itself drew, that is the logo and text, and not the background
            // behind it.
            Row(
                modifier = Modifier
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent {
                        // The content must be drawn before the overlay, because SrcAtop needs
                        // existing destination pixels to paint onto.
                        drawContent()
                        // Gradient band sweeping horizontally over the drawn content
                        val fadeWidth = size.width * 0.35f
                        // For a width of 200, fadeWidth is 70. At centerFraction -0.5 the center
                        // is -100, so the gradient spans -170 to -30, entirely off the left edge.
                        // At 1.5 it spans 230 to 370, past the right edge. The end y is
                        // size.height, so the band runs diagonally.
                        val center = size.width * centerFraction
                        drawRect(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.55f),
                                    Color.White.copy(alpha = 0.35f),
                                    Color.Transparent,
                                ),
                                start = Offset(center - fadeWidth, 0f),
                                end = Offset(center + fadeWidth, size.height),
                            ),
                            blendMode = BlendMode.SrcAtop,
                        )
                    },
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                verticalAlignment = Alignment.Top,
            ) {
                // The logo has no content description because the text beside it carries the
                // information.
                Image(
                    painter = painterResource(logo),
                    contentDescription = null,
                    modifier = Modifier.height(16.dp),
                )
                Text(
                    text = "$count loading…",
                    style = ThemeAccessor.typography.bodyPrimary,
                )
            }
        }
    }
}

@Composable
private fun SummaryGroup(
    title: String,
    entities: List<SummaryEntity>,
    maxLines: Int = Int.MAX_VALUE,
    content: @Composable (SummaryEntity) -> Unit,
) {
    // The group title sits to the left, and the entities flow to its right, centered vertically
    // against it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = ThemeAccessor.typography.bodyPrimary,
        )
        // With the default maxLines of Int.MAX_VALUE, entities wrap onto as many lines as needed.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            maxLines = maxLines,
        ) {
            for (entity in entities) {
                // Keying by id keeps each entity's composition state attached to it when the order
                // changes. Ids are unique here because every list is grouped by id.
                key(entity.id) {
                    content(entity)
                }
            }
        }
    }
}

@Composable
private fun SummaryEntityLogo(
    entity: SummaryEntity,
    logo: @Composable () -> Unit,
) {
    // The info text repeats the entity's name and count, and the column places the logo above the
    // bare count.
    InfoText("${entity.name}: ${entity.count} character${suffix(entity.count)}") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            logo()
            Text(
                text = entity.count.toString(),
                style = ThemeAccessor.typography.detailPrimary.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}
