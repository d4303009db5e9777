/*
 * Shows the intel scanner: a text field whose lines become the names to scan, checkboxes that
 * write scanner settings back through the settings sync, an optional summary and one row per
 * report. The names and the current scanner settings key a coroutine that collects the loader's
 * report lists into local state, so an edit or a setting change cancels the running scan and
 * starts another. Rows list the enabled columns in the configured order, with values the loader
 * computes from each report.
 */
package dev.melbevia.rift.intelscanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.loader.DataLoader
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import dev.melbevia.rift.loader.IntelSettings
import dev.melbevia.rift.loader.ColumnOrderComparator
import dev.melbevia.rift.loader.ScannerChanged
import dev.melbevia.rift.loader.SettingsSync
import dev.melbevia.rift.settings.persistence.IntelColumn
import dev.melbevia.rift.settings.persistence.IntelScanner

/**
 * The intel scanner: the names pasted in (one per line, as the game copies them) are scanned
 * again whenever they or the scanner settings change, then summarised and listed.
 */
@Composable
fun IntelScannerWindow() {
    // Both services come from the container once and are kept across recompositions.
    val loader = remember { koin.get<DataLoader>() }
    val settingsSync = remember { koin.get<SettingsSync>() }
    // Collecting the settings snapshot recomposes the window with each new scanner setting.
    val scanner = settingsSync.snapshot.collectAsState().value.intelScanner
    var text by remember { mutableStateOf("") }
    // Lines are trimmed and blank ones dropped, so "  Alice\n\nBob " gives [Alice, Bob]; the list
    // is rebuilt only when the text changes.
    val names = remember(text) { text.lines().map { it.trim() }.filter { it.isNotEmpty() } }
    var reports by remember { mutableStateOf(emptyList<IntelReport>()) }
    // Keys compare by equality, so an edit that only adds spaces or empty lines yields equal names
    // and does not restart the scan; a changed name or any settings change cancels the old
    // collection and loads afresh.
    LaunchedEffect(names, scanner) {
        loader.load(names).collect { reports = it }
    }
    // Enabled columns in configured order; Character is removed because each row's heading already
    // shows the name.
    val columns = remember(scanner) {
        scanner.enabledColumns.sortedWith(ColumnOrderComparator(scanner.columnOrder)) - IntelColumn.Character
    }
    Column(
        modifier = Modifier.padding(Spacing.large).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth().height(120.dp),
            placeholder = { Text("Paste character names, one per line") },
            textStyle = ThemeAccessor.typography.bodyPrimary,
            colors = TextFieldDefaults.textFieldColors(textColor = ThemeAccessor.colors.textPrimary),
        )
        // Each checkbox sends a copy of the scanner settings with one flag changed; the new
        // snapshot comes back as scanner, which also restarts the scan because scanner keys the
        // effect.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
            Toggle("Summary", scanner.isShowingSummary) { settingsSync.send(ScannerChanged(scanner.copy(isShowingSummary = it))) }
            Toggle("Characters", scanner.isShowingCharactersSummary) { settingsSync.send(ScannerChanged(scanner.copy(isShowingCharactersSummary = it))) }
            Toggle("Corporations", scanner.isShowingCorporationsSummary) { settingsSync.send(ScannerChanged(scanner.copy(isShowingCorporationsSummary = it))) }
            Toggle("Alliances", scanner.isShowingAlliancesSummary) { settingsSync.send(ScannerChanged(scanner.copy(isShowingAlliancesSummary = it))) }
            Toggle("Factions", scanner.isShowingFactionWarfareSummary) { settingsSync.send(ScannerChanged(scanner.copy(isShowingFactionWarfareSummary = it))) }
            Toggle("Ignore own characters", scanner.isIgnoringOwnCharacters) { settingsSync.send(ScannerChanged(scanner.copy(isIgnoringOwnCharacters = it))) }
        }
        if (scanner.isShowingSummary) {
            IntelScannerSummary(reports, IntelSettings(scanner))
        }
        reports.forEach { report -> ReportRow(report, columns, loader, scanner) }
    }
}

/**
 * A checkbox with its label; only the checkbox takes clicks, and it passes the new checked value
 * to onChange.
 */
@Composable
private fun Toggle(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onChange)
        Text(label, style = ThemeAccessor.typography.bodyPrimary)
    }
}

/**
 * One report: the name, its corporation, alliance and faction, and the values of [columns].
 */
@Composable
private fun ReportRow(report: IntelReport, columns: List<IntelColumn>, loader: DataLoader, scanner: IntelScanner) {
    // A sighting joins corporation and alliance only when their settings ask for them, then the
    // faction, dropping nulls, so it may read "Corp · Alliance" or even be empty.
    val state = when (val state = report.state) {
        FetchState.Clear -> "loading…"
        FetchState.Hidden -> "Hidden"
        FetchState.Inactive -> "Inactive"
        is FetchState.Sighting -> listOfNotNull(
            state.corporationName.takeIf { scanner.isShowingCorpWithCharacter },
            state.allianceName.takeIf { scanner.isShowingAllianceWithCharacter },
            state.factionName,
        ).joinToString(" · ")
    }
    // Columns without a value are left out; a Double is shown to one decimal, so a ratio of 2.5
    // reads as the column's text followed by ": 2.5".
    val values = columns.mapNotNull { column ->
        loader.columnValue(report, column)?.let { value -> "$column: ${if (value is Double) "%.1f".format(value) else value}" }
    }
    Column {
        Text("${report.name}  $state", style = ThemeAccessor.typography.bodyHighlighted)
        if (values.isNotEmpty()) {
            Text(values.joinToString("  "), style = ThemeAccessor.typography.detailSecondary)
        }
    }
}
