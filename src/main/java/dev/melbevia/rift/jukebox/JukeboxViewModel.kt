/*
 * Holds the jukebox screen's state in one StateFlow of UiState and drives an AudioPlayer from it.
 * Playlists and tracks come from the repository's state flow, collected from init, which also
 * picks the first playlist and track when none is chosen yet. Playback commands go through
 * startTrack, pause and resume, which update playState first and then call the player. The
 * player's callbacks report progress and, on finish, advance with playNext. Playlist and track
 * edits are passed to the repository, and the UI sees the result through that same collection.
 */
package dev.melbevia.rift.jukebox

import dev.melbevia.rift.BaseViewModel
import dev.melbevia.rift.jukebox.data.JukeboxRepository
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.audio.AudioFiles
import dev.melbevia.rift.utils.audio.AudioPlayer
import dev.melbevia.rift.actions.ActionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.nio.file.Path
import java.time.Duration
import java.util.UUID
import kotlin.io.path.nameWithoutExtension

class JukeboxViewModel(
    private val repository: JukeboxRepository,
    private val player: AudioPlayer,
    private val actionHandler: ActionHandler,
    private val settings: SettingsStore,
) : BaseViewModel() {

    /**
     * Playing and Paused carry the track they refer to, so togglePlayPause can tell whether the
     * paused track is still the selected one; Stopped carries none.
     */
    sealed class PlayState(open val track: Track?) {
        data class Playing(override val track: Track) : PlayState(track)
        data class Paused(override val track: Track) : PlayState(track)
        data object Stopped : PlayState(null)
    }

    data class UiState(
        val isRevealed: Boolean = false,
        val volume: Int = 50,
        val playlists: List<Playlist> = emptyList(),
        val currentPlaylist: UUID? = null,
        val tracks: List<Track> = emptyList(),
        val selectedTrack: UUID? = null,
        val currentTrack: Track? = null,
        val playState: PlayState = PlayState.Stopped,
        val playDuration: Duration = Duration.ZERO,
        val isShuffling: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        _uiState.update { it.copy(isRevealed = settings.isJukeboxRevealed) }
        /**
         * Overrides UiState's default of 50 and also sends 1.0 to the player, so state and player
         * start with the same volume.
         */
        setVolume(100)
        viewModelScope.launch {
            // The elvis operators keep the user's playlist and track choice across repository
            // updates; only a null is replaced, by the first entry, and it stays null if that list
            // is empty.
            repository.state.collect { repositoryState ->
                _uiState.update { state ->
                    state.copy(
                        playlists = repositoryState.playlists,
                        tracks = repositoryState.tracks,
                        currentPlaylist = state.currentPlaylist ?: repositoryState.playlists.firstOrNull()?.id,
                        selectedTrack = state.selectedTrack ?: repositoryState.tracks.firstOrNull()?.id,
                    )
                }
            }
        }
    }

    /**
     * Expanding shows the full window and closes the collapsed one; collapsing does the reverse.
     */
    fun setCollapsed(collapsed: Boolean) {
        if (!collapsed) {
            actionHandler.show(ActionHandler.Window.Jukebox)
            actionHandler.close(ActionHandler.Window.JukeboxCollapsed, null)
        } else {
            actionHandler.show(ActionHandler.Window.JukeboxCollapsed)
            actionHandler.close(ActionHandler.Window.Jukebox, null)
        }
    }

    fun setVolume(volume: Int) {
        _uiState.update { it.copy(volume = volume) }
        // State keeps the 0..100 value while the player gets a fraction, so 75 becomes 0.75.
        player.setVolume(volume / 100.0)
    }

    fun playPrevious() {
        val uiState = _uiState.value
        if (uiState.isShuffling) return playRandomTrack()
        val tracks = getCurrentPlaylistTracks()
        if (tracks.isEmpty()) {
            _uiState.update { it.copy(currentTrack = null) }
            return
        }
        // With tracks [A, B, C] and current B, 1 - 1 = 0 gives A; with current A, -1 fails the
        // check and wraps to C. A current track missing from the playlist gives -1 - 1 = -2, so C.
        // With no current track, index 0 is used.
        val previousTrackIndex = uiState.currentTrack?.let { track ->
            val index = tracks.indexOfFirst { it.id == track.id } - 1
            index.takeIf { it >= 0 } ?: tracks.lastIndex
        } ?: 0
        startTrack(tracks[previousTrackIndex])
    }

    fun playNext() {
        val uiState = _uiState.value
        if (uiState.isShuffling) return playRandomTrack()
        val tracks = getCurrentPlaylistTracks()
        if (tracks.isEmpty()) {
            _uiState.update { it.copy(currentTrack = null) }
            return
        }
        // With current C, 2 + 1 = 3 exceeds lastIndex 2 and wraps to 0, so A. A current track
        // missing from the playlist gives -1 + 1 = 0, the first track.
        val nextTrackIndex = uiState.currentTrack?.let { track ->
            val index = tracks.indexOfFirst { it.id == track.id } + 1
            index.takeIf { it <= tracks.lastIndex } ?: 0
        } ?: 0
        startTrack(tracks[nextTrackIndex])
    }

    private fun playRandomTrack() {
        val tracks = getCurrentPlaylistTracks()
        if (tracks.isEmpty()) {
            _uiState.update { it.copy(currentTrack = null) }
            return
        }
        // The pick is independent of the current track, so the same track can play again.
        val randomTrack = tracks.random()
        startTrack(randomTrack)
    }

    fun getCurrentPlaylistTracks(): List<Track> {
        val uiState = _uiState.value
        // Returns empty when no playlist is current or its id is not among the loaded playlists.
        // The result follows the order of uiState.tracks, not of playlist.trackIds, because filter
        // keeps the list's order.
        val playlist = uiState.currentPlaylist?.let { playlistId -> uiState.playlists.firstOrNull { it.id == playlistId } } ?: return emptyList()
        return uiState.tracks.filter { it.id in playlist.trackIds }
    }

    fun togglePlayPause() {
        val uiState = _uiState.value
        val selectedTrack = uiState.tracks.firstOrNull { it.id == uiState.selectedTrack }
        // Playing always pauses. Paused resumes only if the paused track equals the selected one
        // and otherwise starts the selection from zero. Stopped starts the selection, if there is
        // one.
        when (uiState.playState) {
            is PlayState.Playing -> pause()
            is PlayState.Paused -> {
                if (selectedTrack == null) return
                if (uiState.playState.track == selectedTrack) resume() else startTrack(selectedTrack)
            }
            PlayState.Stopped -> selectedTrack?.let { startTrack(it) }
        }
    }

    fun toggleShuffle() {
        val isShuffling = !_uiState.value.isShuffling
        _uiState.update { it.copy(isShuffling = isShuffling) }
    }

    /**
     * Only sets the id and leaves selectedTrack alone, unlike selectPlaylist, which goes through
     * switchPlaylist.
     */
    fun setCurrentPlaylist(id: UUID) {
        _uiState.update { it.copy(currentPlaylist = id) }
    }

    fun selectTrack(id: UUID) {
        val track = _uiState.value.tracks.firstOrNull { it.id == id } ?: return
        startTrack(track)
    }

    fun selectPlaylist(id: UUID) {
        val playlist = _uiState.value.playlists.firstOrNull { it.id == id } ?: return
        switchPlaylist(playlist)
    }

    fun playPlaylist(playlistId: UUID) {
        val uiState = _uiState.value
        val currentTrack = uiState.currentTrack
        val currentPlaylist = uiState.playlists.firstOrNull { it.id == uiState.currentPlaylist }
        // Replays the current track from the start only when the requested playlist is already
        // current and contains it. Otherwise it switches playlists and calls playNext; a current
        // track outside the new playlist then leads to its first track, by the -1 + 1 = 0 case in
        // playNext.
        val isCurrentPlaylistTrackAlreadySelected = currentPlaylist != null && currentTrack != null &&
            playlistId == uiState.currentPlaylist &&
            currentTrack.id in currentPlaylist.trackIds
        if (isCurrentPlaylistTrackAlreadySelected) startTrack(currentTrack) else {
            selectPlaylist(playlistId)
            playNext()
        }
    }

    /**
     * When the deleted playlist was not current, the selection is left as it is.
     */
    fun deletePlaylist(id: UUID) {
        repository.deletePlaylist(id)
        if (id == _uiState.value.currentPlaylist) {
            // The state may still list deleted playlists, the repository does not. With none left, none
            // is current.
            repository.state.value.playlists.firstOrNull()?.let(::switchPlaylist)
                ?: _uiState.update { it.copy(currentPlaylist = null, selectedTrack = null) }
        }
    }

    fun renamePlaylist(id: UUID, name: String) {
        repository.renamePlaylist(id, name)
    }

    fun createPlaylist(name: String) {
        repository.createPlaylist(name)
    }

    fun addTracks(paths: List<Path>) {
        // Tracks go only into the current playlist; with none current the call does nothing. Each
        // path gets a new random id, so adding the same file twice makes two tracks.
        val playlistId = _uiState.value.currentPlaylist ?: return
        val tracks = paths.map { path ->
            Track(
                id = UUID.randomUUID(),
                title = path.nameWithoutExtension,
                duration = AudioFiles.getDuration(path),
                source = TrackSource.Local(path),
            )
        }
        repository.addTracks(tracks, playlistId)
    }

    fun removeTrack(id: UUID) {
        repository.removeTrack(id)
    }

    fun reveal() {
        _uiState.update { it.copy(isRevealed = true) }
        settings.setJukeboxRevealed(true)
        // Also starts playback. While Stopped this plays the selected track, if there is one.
        togglePlayPause()
    }

    private fun switchPlaylist(playlist: Playlist) {
        val uiState = _uiState.value
        // Keep the current track selected only if it belongs to the new playlist
        val newPlaylistSelectedTrack = uiState.currentTrack?.takeIf { it.id in playlist.trackIds }
        // With no current track, the selection is cleared.
        _uiState.update { it.copy(currentPlaylist = playlist.id, selectedTrack = newPlaylistSelectedTrack?.id) }
    }

    private fun startTrack(track: Track) {
        // State changes before player.play, so the callbacks below already compare against this
        // track.
        _uiState.update {
            it.copy(
                selectedTrack = track.id,
                currentTrack = track,
                playState = PlayState.Playing(track),
                playDuration = Duration.ZERO,
            )
        }
        player.play(
            source = track.source,
            onPlaybackProgress = { milliseconds ->
                if (_uiState.value.currentTrack == track) {
                    _uiState.update { it.copy(playDuration = Duration.ofMillis(milliseconds.toLong())) }
                }
            },
            onPlaybackFinished = {
                if ((_uiState.value.playState as? PlayState.Playing)?.track == track) {
                    _uiState.update { it.copy(playState = PlayState.Stopped) }
                    playNext()
                }
            },
        )
    }

    /**
     * Pause and resume act only from the matching state, so the player is called only on a real
     * transition.
     */
    private fun pause() {
        (_uiState.value.playState as? PlayState.Playing)?.let { playState ->
            _uiState.update { it.copy(playState = PlayState.Paused(playState.track)) }
            player.pause()
        }
    }

    private fun resume() {
        (_uiState.value.playState as? PlayState.Paused)?.let { playState ->
            _uiState.update { it.copy(playState = PlayState.Playing(playState.track)) }
            player.resume()
        }
    }

    override fun onCleared() {
        // Releases the player when the view model is cleared.
        player.release()
    }
}
