/*
 * Holds which parts of the intel scanner's summary are shown, how many corporations and alliances
 * it may list and how large its icons are, all copied once from the persisted scanner settings.
 */
package dev.melbevia.rift.loader

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.settings.persistence.IntelScanner

/**
 * What the intel scanner's summary shows, from the intel scanner settings.
 */
data class IntelSettings(
    val showSources: Boolean,
    val showCorporations: Boolean,
    val maxCorporations: Int,
    val showAlliances: Boolean,
    val maxAlliances: Int,
    val showFactions: Boolean,
    val iconSize: Dp,
) {
    /**
     * Icon size is the only derived value: 24 dp in compact mode, 32 dp otherwise. Later setting
     * changes need a new instance.
     */
    constructor(scanner: IntelScanner) : this(
        showSources = scanner.isShowingCharactersSummary,
        showCorporations = scanner.isShowingCorporationsSummary,
        maxCorporations = scanner.maxCorporationsInSummary,
        showAlliances = scanner.isShowingAlliancesSummary,
        maxAlliances = scanner.maxAlliancesInSummary,
        showFactions = scanner.isShowingFactionWarfareSummary,
        iconSize = if (scanner.isUsingCompactMode) 24.dp else 32.dp,
    )
}
