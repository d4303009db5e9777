/*
 * Holds the persisted settings for the intel scanner as one immutable, serializable value. The
 * settings cover the local and directional scan limits, which D-Scan sections are enabled or
 * collapsed, and the summary panels with their size caps. They also cover which characters and
 * factions are ignored, what affiliation and statistics detail is shown next to each character,
 * and the table's enabled columns, column order and sort. Because the data class is immutable, a
 * change is made by copying it with new values and saving the result.
 */
package dev.melbevia.rift.settings.persistence

import dev.melbevia.rift.settings.persistence.IntelColumn.Age
import dev.melbevia.rift.settings.persistence.IntelColumn.AwoxKills
import dev.melbevia.rift.settings.persistence.IntelColumn.Bait
import dev.melbevia.rift.settings.persistence.IntelColumn.Character
import dev.melbevia.rift.settings.persistence.IntelColumn.Cyno
import dev.melbevia.rift.settings.persistence.IntelColumn.Danger
import dev.melbevia.rift.settings.persistence.IntelColumn.Faction
import dev.melbevia.rift.settings.persistence.IntelColumn.FleetCommander
import dev.melbevia.rift.settings.persistence.IntelColumn.Gang
import dev.melbevia.rift.settings.persistence.IntelColumn.Ganker
import dev.melbevia.rift.settings.persistence.IntelColumn.GroupSize
import dev.melbevia.rift.settings.persistence.IntelColumn.Groups
import dev.melbevia.rift.settings.persistence.IntelColumn.Isk
import dev.melbevia.rift.settings.persistence.IntelColumn.KillDeathRatio
import dev.melbevia.rift.settings.persistence.IntelColumn.Partners
import dev.melbevia.rift.settings.persistence.IntelColumn.RecentShips
import dev.melbevia.rift.settings.persistence.IntelColumn.Security
import dev.melbevia.rift.settings.persistence.IntelColumn.SoloKills
import dev.melbevia.rift.settings.persistence.IntelColumn.Space
import dev.melbevia.rift.settings.persistence.IntelColumn.Tags
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so when a stored object lacks a key, kotlinx.serialization decodes
 * that property with its default value. Newly added settings therefore load without migration. By
 * default, every D-Scan section is enabled and none is collapsed. The column order lists every
 * IntelColumn entry, while the enabled columns come from an explicit list of twenty. Rows sort by
 * Danger, descending. The sort column is nullable, so sorting by no column can also be stored.
 */
@Serializable
data class IntelScanner(
    val isUsingCompactMode: Boolean = false,
    val isShareHintShown: Boolean = false,
    val maxLocalScans: Int = 3,
    val maxDScans: Int = 3,
    val isShowingDScanShipMass: Boolean = true,
    val isOpenOnClipboardDScanEnabled: Boolean = false,
    val isShowingShipsInDScanShipClasses: Boolean = true,
    val enabledDScanSections: List<DScanSection> = DScanSection.entries,
    val collapsedDScanSections: List<DScanSection> = emptyList(),
    val isShowingSummary: Boolean = true,
    val isShowingCharactersSummary: Boolean = true,
    val isShowingCorporationsSummary: Boolean = false,
    val maxCorporationsInSummary: Int = 10,
    val isShowingAlliancesSummary: Boolean = true,
    val maxAlliancesInSummary: Int = 10,
    val isShowingFactionWarfareSummary: Boolean = true,
    val isOpenOnClipboardCharacterListEnabled: Boolean = false,
    val ignoredCharacters: List<String> = emptyList(),
    val ignoredFactionIds: List<Int> = emptyList(),
    val isIgnoringCharactersWithPositiveStandings: Boolean = true,
    val isIgnoringOwnCharacters: Boolean = true,
    val isShowingCorpWithCharacter: Boolean = true,
    val isShowingAllianceWithCharacter: Boolean = true,
    val isShowingTickersWithCharacter: Boolean = true,
    val isShowingCorporationName: Boolean = true,
    val isShowingCorporationTicker: Boolean = true,
    val isShowingAllianceName: Boolean = true,
    val isShowingAllianceTicker: Boolean = true,
    val isShowingFactionName: Boolean = false,
    val isShowingAverageGangSize: Boolean = true,
    val isShowingKillDeathTotals: Boolean = true,
    val isShowingFleetCommanderScore: Boolean = true,
    val isShowingAwoxCount: Boolean = true,
    val isShowingBaitCount: Boolean = true,
    val isShowingGankerCount: Boolean = true,
    val topShipsCount: Int = 5,
    val recentShipsCount: Int = 5,
    val affiliatesCount: Int = 5,
    val affiliatesMinimumKills: Int = 3,
    val enabledColumns: List<IntelColumn> = listOf(
        Character,
        Age,
        Faction,
        Security,
        Danger,
        Gang,
        SoloKills,
        KillDeathRatio,
        GroupSize,
        Cyno,
        Space,
        Isk,
        Tags,
        FleetCommander,
        RecentShips,
        Groups,
        Partners,
        AwoxKills,
        Bait,
        Ganker,
    ),
    val columnOrder: List<IntelColumn> = IntelColumn.entries,
    val sortingColumn: IntelColumn? = Danger,
    val sortingDirection: SortDirection = SortDirection.Descending,
)
