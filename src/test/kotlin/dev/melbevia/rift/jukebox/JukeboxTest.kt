/*
 * Exercises JukeboxViewModel end to end with the real app module, three generated WAV tracks of
 * different sample rates, and a settings store and playlist repository in a per-test temp folder.
 * Playback is observed through the lines recorded by SoundDevice. Because each track has its own
 * rate, a line's sample rate shows which track it plays, and its byte count and peak show progress
 * and volume. The view model's uiState gives the playlists, tracks and play state. The helpers
 * poll uiState or the line list with a five-second timeout.
 */
package dev.melbevia.rift.jukebox

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.jukebox.JukeboxViewModel.PlayState
import dev.melbevia.rift.jukebox.data.JukeboxRepository
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.SoundDevice
import stubs.StandInLine
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.UUID
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** A WAV file of 16-bit mono PCM at [rate] whose every sample is [amplitude]. */
fun writeWav(path: Path, seconds: Double, rate: Float = 8000f, amplitude: Short = 10000): Path {
    // E.g. 2.0 s at 8000 Hz gives 16000 frames and 32000 bytes; 0.3 s at 12000 Hz gives 3600
    // frames, which the test reads back as a 300 ms track.
    val frames = (rate * seconds).toInt()
    // Little-endian, to match the signed little-endian format declared on the next line.
    val bytes = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN).apply { repeat(frames) { putShort(amplitude) } }.array()
    val audio = AudioInputStream(ByteArrayInputStream(bytes), AudioFormat(rate, 16, 1, true, false), frames.toLong())
    AudioSystem.write(audio, AudioFileFormat.Type.WAVE, path.toFile())
    return path
}

/** The first line of the sound device stand-in at [rate] opened after the first [skip] lines. */
suspend fun awaitLine(skip: Int, rate: Float): StandInLine = withTimeout(5000) {
    // Polls every 10 ms; skipping the first lines keeps a line opened earlier at the same rate
    // from matching.
    while (SoundDevice.lines.drop(skip).none { it.format.sampleRate == rate }) delay(10)
    SoundDevice.lines.drop(skip).first { it.format.sampleRate == rate }
}

class JukeboxTest {
    private val folder = Files.createTempDirectory("rift")
    private val settings = SettingsStore(folder.resolve("settings.json"))
    private val app = koinApplication {
        modules(appModule, module {
            single { settings }
            // The repository file sits in the test's folder, so the second test can reopen it and
            // see what was saved.
            single { JukeboxRepository(folder.resolve("jukebox.json")) }
        })
    }
    private val viewModel = app.koin.get<JukeboxViewModel>()
    private val a = writeWav(folder.resolve("a.wav"), 2.0, rate = 8000f)
    private val b = writeWav(folder.resolve("b.wav"), 2.0, rate = 11025f)
    /**
     * Each track has its own rate so its lines can be told apart; c is short so it ends on its own
     * within the test.
     */
    private val c = writeWav(folder.resolve("c.wav"), 0.3, rate = 12000f)

    @AfterTest
    fun stop() {
        viewModel.clear()
        app.close()
    }

    private suspend fun awaitState(predicate: (JukeboxViewModel.UiState) -> Boolean) =
        withTimeout(5000) { viewModel.uiState.first(predicate) }

    /** The open line at [rate] that has taken bytes: the track of that rate plays. */
    private suspend fun awaitPlaying(rate: Float) = withTimeout(5000) {
        val playing = { line: StandInLine -> line.format.sampleRate == rate && line.isOpen && line.bytes.get() > 0 }
        while (SoundDevice.lines.none(playing)) delay(10)
        // Takes the newest matching line, since a track played twice leaves one line per play.
        SoundDevice.lines.last(playing)
    }

    @Test
    fun `play, skip with wrap-around, finish plays the next, pause and resume, volume and shuffle`() = runBlocking {
        viewModel.createPlaylist("Mix")
        awaitState { it.currentPlaylist != null }
        viewModel.addTracks(listOf(a, b, c))
        val (trackA, trackB, trackC) = awaitState { it.tracks.size == 3 }.tracks
        assertEquals(Duration.ofMillis(300), trackC.duration)

        // With nothing playing, toggling starts the first track of the current playlist.
        viewModel.togglePlayPause()
        assertEquals(PlayState.Playing(trackA), viewModel.uiState.value.playState)
        viewModel.playNext()
        viewModel.playNext()
        assertEquals(trackC, viewModel.uiState.value.currentTrack)
        // C ends after 0.3 s and play wraps around to A.
        awaitState { it.playState == PlayState.Playing(trackA) }
        awaitPlaying(8000f)
        // Going back from the first track wraps to the last, and the next step back reaches B.
        viewModel.playPrevious()
        assertEquals(trackC, viewModel.uiState.value.currentTrack)
        viewModel.playPrevious()
        assertEquals(trackB, viewModel.uiState.value.currentTrack)
        val lineB = awaitPlaying(11025f)

        viewModel.togglePlayPause()
        assertEquals(PlayState.Paused(trackB), viewModel.uiState.value.playState)
        withTimeout(5000) { while (lineB.isRunning) delay(10) } // the player stops the line to pause
        val pausedAt = lineB.bytes.get()
        delay(300)
        // No bytes may be written while paused.
        assertEquals(pausedAt, lineB.bytes.get())
        viewModel.togglePlayPause()
        assertEquals(PlayState.Playing(trackB), viewModel.uiState.value.playState)
        withTimeout(5000) { while (lineB.bytes.get() == pausedAt) delay(10) }
        // Resume keeps playing on the same line rather than opening a new one.
        assertTrue(lineB.isOpen)

        // Counting the lines first lets awaitLine skip every line opened so far, including the
        // earlier lines at 8000 Hz.
        val lines = SoundDevice.lines.size
        viewModel.setVolume(50)
        viewModel.selectTrack(trackA.id)
        val lineA = awaitLine(lines, 8000f)
        withTimeout(5000) { while (lineA.peak == 0) delay(10) }
        // Every sample was written at 10000, so volume 50 must give a peak of 5000.
        assertEquals(5000, lineA.peak)

        // Shuffle picks only from the current playlist, never the other playlist's track.
        viewModel.createPlaylist("Other")
        val other = awaitState { it.playlists.size == 2 }.playlists.last()
        // A track of the other playlist, added straight through the repository.
        val elsewhere = Track(UUID.randomUUID(), "elsewhere", Duration.ZERO, TrackSource.Local(c))
        app.koin.get<JukeboxRepository>().addTracks(listOf(elsewhere), other.id)
        // The track list grows to four while the current playlist still holds three.
        awaitState { it.tracks.size == 4 }
        viewModel.toggleShuffle()
        // Twelve draws give the other playlist's track many chances to turn up.
        repeat(12) {
            viewModel.playNext()
            assertTrue(viewModel.uiState.value.currentTrack in listOf(trackA, trackB, trackC))
        }
    }

    @Test
    fun `playlists and tracks persist, reveal plays the selected track, collapse swaps the windows, a deleted current playlist gives way`() = runBlocking {
        viewModel.createPlaylist("Old name")
        val playlist = awaitState { it.currentPlaylist != null }.playlists.single()
        viewModel.renamePlaylist(playlist.id, "Road trip")
        viewModel.addTracks(listOf(a, b))
        val (trackA, trackB) = awaitState { it.tracks.size == 2 }.tracks
        // Removing B from the only playlist also drops it from the saved tracks, as the check
        // below expects.
        viewModel.removeTrack(trackB.id)
        viewModel.createPlaylist("Gone")
        viewModel.deletePlaylist(awaitState { it.playlists.size == 2 }.playlists.last().id)

        // A fresh repository reads the file back, so this checks what was persisted rather than
        // what is in memory.
        val saved = JukeboxRepository(folder.resolve("jukebox.json")).state.value
        assertEquals(listOf(Playlist(playlist.id, "Road trip", listOf(trackA.id))), saved.playlists)
        assertEquals(listOf(trackA), saved.tracks)

        assertFalse(viewModel.uiState.value.isRevealed)
        viewModel.reveal()
        assertEquals(PlayState.Playing(trackA), viewModel.uiState.value.playState)
        // The revealed flag is read through a new SettingsStore on the same file, so it must have
        // been saved.
        assertTrue(SettingsStore(folder.resolve("settings.json")).isJukeboxRevealed)

        val actions = app.koin.get<ActionHandler>()
        viewModel.setCollapsed(true)
        // Collapsing swaps the open window instead of adding one: exactly one key is open each
        // time.
        assertEquals(setOf(ActionHandler.Window.JukeboxCollapsed), actions.openWindows.value.keys)
        viewModel.setCollapsed(false)
        assertEquals(setOf(ActionHandler.Window.Jukebox), actions.openWindows.value.keys)

        viewModel.createPlaylist("Next")
        val next = awaitState { it.playlists.size == 2 }.playlists.last()
        viewModel.setCurrentPlaylist(next.id)
        assertEquals(next.id, viewModel.uiState.value.currentPlaylist)
        // Deleting the current playlist falls back to the remaining one.
        viewModel.deletePlaylist(next.id)
        assertEquals(playlist.id, viewModel.uiState.value.currentPlaylist)
        // With the only playlist deleted, none is current.
        awaitState { it.playlists.size == 1 }
        viewModel.deletePlaylist(playlist.id)
        assertEquals(null, viewModel.uiState.value.currentPlaylist)
    }
}
