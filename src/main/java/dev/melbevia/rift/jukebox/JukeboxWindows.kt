/*
 * Draws the Jukebox in full and collapsed forms from the view model's UI state; each button
 * forwards to a view model call, and the state that comes back redraws the window. The full form
 * shows only a reveal button until the jukebox is revealed, then the shared play controls, volume
 * and shuffle, the playlists, a name field for creating or renaming, the current playlist's tracks
 * and a file chooser for adding tracks. The collapsed form keeps the controls and a button that
 * expands it again.
 */
package dev.melbevia.rift.jukebox

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import javax.swing.JFileChooser

/**
 * The Jukebox window: playlists, their tracks and the player's controls.
 */
@Composable
fun JukeboxContent() {
    val viewModel = koin.get<JukeboxViewModel>()
    // Collecting uiState redraws the window on each new state.
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.padding(Spacing.large).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        // Until revealed only the notice and the reveal button are drawn; returning from the
        // Column lambda skips everything below.
        if (!state.isRevealed) {
            Text("The jukebox is hidden", style = ThemeAccessor.typography.bodySecondary)
            Button(text = "Reveal", type = ButtonType.Secondary, onClick = viewModel::reveal)
            return@Column
        }
        Controls(viewModel, state)
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            Text("Volume ${state.volume}", style = ThemeAccessor.typography.bodyPrimary)
            // Volume moves in steps of 10 kept within 0 to 100: at 95, plus asks for 100 rather
            // than 105; at 5, minus asks for 0.
            Button(text = "-", type = ButtonType.Secondary, onClick = { viewModel.setVolume((state.volume - 10).coerceAtLeast(0)) })
            Button(text = "+", type = ButtonType.Secondary, onClick = { viewModel.setVolume((state.volume + 10).coerceAtMost(100)) })
            Button(text = "Shuffle: ${if (state.isShuffling) "on" else "off"}", type = ButtonType.Secondary, onClick = viewModel::toggleShuffle)
            Button(text = "Collapse", type = ButtonType.Secondary, onClick = { viewModel.setCollapsed(true) })
        }
        Text("Playlists", style = ThemeAccessor.typography.headerPrimary)
        // The playlist whose id equals currentPlaylist gets a leading "> "; selecting a playlist
        // and playing it are separate calls.
        state.playlists.forEach { playlist ->
            val mark = if (playlist.id == state.currentPlaylist) "> " else ""
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
                Button(text = "$mark${playlist.name}", type = ButtonType.Secondary, onClick = { viewModel.selectPlaylist(playlist.id) })
                Button(text = "Play", type = ButtonType.Secondary, onClick = { viewModel.playPlaylist(playlist.id) })
                Button(text = "Delete", type = ButtonType.Negative, onClick = { viewModel.deletePlaylist(playlist.id) })
            }
        }
        // The field offers Create, and Rename current only while a playlist is selected; both use
        // the typed text as it stands.
        NameField("Playlist name") { name ->
            Button(text = "Create", type = ButtonType.Secondary, onClick = { viewModel.createPlaylist(name) })
            state.currentPlaylist?.let { id ->
                Button(text = "Rename current", type = ButtonType.Secondary, onClick = { viewModel.renamePlaylist(id, name) })
            }
        }
        Text("Tracks", style = ThemeAccessor.typography.headerPrimary)
        // The tracks come from a view model call made during composition, not from the collected
        // state, so they are read again on every redraw.
        viewModel.getCurrentPlaylistTracks().forEach { track ->
            val mark = if (track.id == state.selectedTrack) "> " else ""
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
                // The duration shows in whole seconds, so 3 minutes 20 seconds reads "200 s".
                Button(text = "$mark${track.title} (${track.duration.toSeconds()} s)", type = ButtonType.Secondary, onClick = { viewModel.selectTrack(track.id) })
                Button(text = "Remove", type = ButtonType.Negative, onClick = { viewModel.removeTrack(track.id) })
            }
        }
        // The chooser is modal with no parent window and allows several files; only an approved
        // choice hands the files, as paths, to the view model.
        Button(text = "Add files", type = ButtonType.Secondary, onClick = {
            val chooser = JFileChooser().apply { isMultiSelectionEnabled = true }
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                viewModel.addTracks(chooser.selectedFiles.map { it.toPath() })
            }
        })
    }
}

/**
 * The collapsed Jukebox window: what plays and the player's controls.
 */
@Composable
fun JukeboxCollapsedContent() {
    val viewModel = koin.get<JukeboxViewModel>()
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        Controls(viewModel, state)
        Button(text = "Expand", type = ButtonType.Secondary, onClick = { viewModel.setCollapsed(false) })
    }
}

/**
 * Status line and previous, play or pause, and next buttons shared by both windows; the status
 * reads like "Paused: title 42 s", with "-" when no track is current, and the middle button says
 * Pause only while playing but toggles either way.
 */
@Composable
private fun Controls(viewModel: JukeboxViewModel, state: JukeboxViewModel.UiState) {
    val playState = when (state.playState) {
        is JukeboxViewModel.PlayState.Playing -> "Playing"
        is JukeboxViewModel.PlayState.Paused -> "Paused"
        JukeboxViewModel.PlayState.Stopped -> "Stopped"
    }
    Text(
        "$playState: ${state.currentTrack?.title ?: "-"} ${state.playDuration.toSeconds()} s",
        style = ThemeAccessor.typography.bodyHighlighted,
    )
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        Button(text = "Previous", type = ButtonType.Secondary, onClick = viewModel::playPrevious)
        Button(
            text = if (state.playState is JukeboxViewModel.PlayState.Playing) "Pause" else "Play",
            type = ButtonType.Secondary,
            onClick = viewModel::togglePlayPause,
        )
        Button(text = "Next", type = ButtonType.Secondary, onClick = viewModel::playNext)
    }
}

/**
 * A single-line field that draws its placeholder while empty, followed by the actions composed
 * with the current text; the text is remembered here, so it survives recomposition but not the
 * field leaving composition.
 */
@Composable
private fun NameField(placeholder: String, actions: @Composable (String) -> Unit) {
    var name by remember { mutableStateOf("") }
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            value = name,
            onValueChange = { name = it },
            singleLine = true,
            textStyle = ThemeAccessor.typography.bodyPrimary,
            cursorBrush = SolidColor(ThemeAccessor.colors.textPrimary),
            modifier = Modifier.width(160.dp).border(1.dp, ThemeAccessor.colors.border).padding(Spacing.medium),
            decorationBox = { field ->
                if (name.isEmpty()) Text(placeholder, style = ThemeAccessor.typography.bodyDisabled)
                field()
            },
        )
        // Actions appear only once the text has a non-blank character, and they receive it
        // untrimmed, so "  Mix " is used with its spaces.
        if (name.isNotBlank()) actions(name)
    }
}
