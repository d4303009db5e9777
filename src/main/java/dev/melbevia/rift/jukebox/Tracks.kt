/*
 * Defines the serializable jukebox data: playlists refer to tracks by UUID, and each track carries
 * its title, length and audio source. UUIDs, durations and paths go through the text serializers
 * so they survive a JSON round trip.
 */
package dev.melbevia.rift.jukebox

import dev.melbevia.rift.jukebox.data.DurationSerializer
import dev.melbevia.rift.jukebox.data.PathSerializer
import dev.melbevia.rift.jukebox.data.UuidSerializer
import kotlinx.serialization.Serializable
import java.nio.file.Path
import java.time.Duration
import java.util.UUID

/**
 * A named list of the jukebox's tracks, by id.
 */
@Serializable
data class Playlist(
    @Serializable(with = UuidSerializer::class) val id: UUID,
    val name: String,
    val trackIds: List<@Serializable(with = UuidSerializer::class) UUID> = emptyList(),
)

/**
 * A track that playlists list by its id.
 */
@Serializable
data class Track(
    @Serializable(with = UuidSerializer::class) val id: UUID,
    val title: String,
    @Serializable(with = DurationSerializer::class) val duration: Duration,
    val source: TrackSource,
)

/**
 * Where a track's audio comes from.
 */
@Serializable
sealed class TrackSource {
    /** An audio file on this computer. */
    @Serializable
    data class Local(@Serializable(with = PathSerializer::class) val path: Path) : TrackSource()
}
