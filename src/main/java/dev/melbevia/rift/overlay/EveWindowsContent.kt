/*
 * Shows the repository's current state: any problem text first, then one line per game window with
 * its character name and status label, or a notice when there is no window.
 */
package dev.melbevia.rift.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin

/**
 * Lists the game's windows, each with its character and overlay status.
 */
@Composable
fun EveWindowsContent() {
    val repository = koin.get<EveWindowsRepository>()
    val state by repository.state.collectAsState()
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        // A problem and the empty notice can show together, because a failed listing publishes no
        // windows.
        state.problem?.let { Text(it, style = ThemeAccessor.typography.bodyHighlighted) }
        if (state.windows.isEmpty()) {
            Text("No game windows found", style = ThemeAccessor.typography.bodySecondary)
        }
        // Lines follow the repository's window order and are redrawn whenever its state flow
        // emits.
        state.windows.forEach { (window, status) ->
            Text("${window.characterName}: ${status.label}", style = ThemeAccessor.typography.bodyPrimary)
        }
    }
}
