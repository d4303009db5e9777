/*
 * Holds the jukebox's playlists and tracks in a state flow that starts from the JSON file and is
 * saved back after every change. Each edit is a function of the current state, applied under the
 * object's lock and then written through a temporary file that replaces the real one in a single
 * move. Read and write failures are logged, not thrown: a missing or unreadable file gives an
 * empty state, and a failed save keeps the in-memory state.
 */
package dev.melbevia.rift.jukebox.data

import dev.melbevia.rift.jukebox.Playlist
import dev.melbevia.rift.jukebox.Track
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.time.Duration
import java.util.UUID
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText

private val logger = KotlinLogging.logger {}

/**
 * The jukebox's playlists and tracks, saved as JSON to [file] in the program's data folder on every
 * change.
 */
class JukeboxRepository(private val file: Path) {

    @Serializable
    data class State(
        val playlists: List<Playlist> = emptyList(),
        val tracks: List<Track> = emptyList(),
    )

    /**
     * Has to be declared before _state, since read() runs during construction and uses it; unknown
     * keys are skipped so files with extra fields still load.
     */
    private val json = Json { ignoreUnknownKeys = true; prettyPrint = true }
    private val _state = MutableStateFlow(read())
    val state: StateFlow<State> = _state.asStateFlow()

    fun createPlaylist(name: String) = update {
        it.copy(playlists = it.playlists + Playlist(id = UUID.randomUUID(), name = name))
    }

    fun renamePlaylist(id: UUID, name: String) = update {
        it.copy(playlists = it.playlists.map { playlist -> if (playlist.id == id) playlist.copy(name = name) else playlist })
    }

    /**
     * Tracks that no remaining playlist holds go with the playlist.
     */
    fun deletePlaylist(id: UUID) = update { state ->
        val playlists = state.playlists.filter { it.id != id }
        // Deleting A from A{t1, t2} and B{t2} keeps t2 only, so t1 leaves the track list.
        val kept = playlists.flatMap { it.trackIds }.toSet()
        state.copy(playlists = playlists, tracks = state.tracks.filter { it.id in kept })
    }

    /**
     * The new tracks are appended to the playlist with playlistId and to the track list; with no
     * such playlist they are stored but listed in none.
     */
    fun addTracks(tracks: List<Track>, playlistId: UUID) = update { state ->
        state.copy(
            playlists = state.playlists.map { if (it.id == playlistId) it.copy(trackIds = it.trackIds + tracks.map(Track::id)) else it },
            tracks = state.tracks + tracks,
        )
    }

    fun removeTrack(id: UUID) = update { state ->
        state.copy(
            playlists = state.playlists.map { it.copy(trackIds = it.trackIds - id) },
            tracks = state.tracks.filter { it.id != id },
        )
    }

    /**
     * Locked so two edits cannot interleave between computing the new state and saving it; the
     * file gets exactly the state this call produced.
     */
    @Synchronized
    private fun update(transform: (State) -> State) {
        write(_state.updateAndGet(transform))
    }

    private fun read(): State {
        if (!file.exists()) return State()
        return try {
            json.decodeFromString<State>(file.readText())
        } catch (e: SerializationException) {
            logger.error(e) { "Jukebox data in $file could not be read, starting empty" }
            State()
        } catch (e: IOException) {
            logger.error(e) { "Jukebox data in $file could not be read, starting empty" }
            State()
        }
    }

    private fun write(state: State) {
        try {
            Files.createDirectories(file.parent)
            // Writing goes to a sibling .tmp file first, which then replaces the file, so a failed
            // write leaves the previous file in place.
            val temporary = file.resolveSibling("${file.fileName}.tmp")
            temporary.writeText(json.encodeToString(state))
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        } catch (e: IOException) {
            logger.error(e) { "Jukebox data could not be saved to $file" }
        }
    }
}

/**
 * A value saved as its toString() text and read back with [parse].
 */
open class TextSerializer<T : Any>(name: String, private val parse: (String) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): T = parse(decoder.decodeString())
}

object UuidSerializer : TextSerializer<UUID>("java.util.UUID", UUID::fromString)
object PathSerializer : TextSerializer<Path>("java.nio.file.Path", { Path.of(it) })
object DurationSerializer : TextSerializer<Duration>("java.time.Duration", Duration::parse)
