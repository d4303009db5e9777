/*
 * Streams one local track at a time to an audio line on a background coroutine. play cancels the
 * previous job, clears the pause flag and launches a new one. pause, resume and setVolume change
 * state that the running write reads. release cancels the job without starting another.
 */
package dev.melbevia.rift.utils.audio

import dev.melbevia.rift.jukebox.TrackSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.nio.file.Files

/**
 * Plays one track at a time. A new [play] ends the track before it without its finish callback.
 */
class AudioPlayer {

    /**
     * SupervisorJob keeps one failed playback job from cancelling the scope, so later play calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val paused = MutableStateFlow(false)
    /**
     * Volatile because the playback coroutine reads it through the lambda passed to write, on an
     * IO thread, while callers set it from others.
     */
    @Volatile private var volume = 1.0
    private var job: Job? = null

    /** A fraction from 0.0 (silent) to 1.0 (as recorded), also for the track that is playing. */
    fun setVolume(volume: Double) {
        this.volume = volume
    }

    @Synchronized
    fun play(source: TrackSource, onPlaybackProgress: (Long) -> Unit, onPlaybackFinished: () -> Unit) {
        job?.cancel()
        // A new track always starts unpaused, even if the previous one was paused.
        paused.value = false
        job = scope.launch {
            try {
                val stream = when (source) {
                    is TrackSource.Local -> Files.newInputStream(source.path)
                }
                // use closes the file stream whether playback ends, fails or is cancelled.
                stream.use {
                    val input = AudioFiles.openPcm(stream)
                    val line = AudioFiles.openLine(input.format)
                    try {
                        AudioFiles.write(input, line, { volume }, paused, onPlaybackProgress)
                        line.drain()
                    } finally {
                        line.close()
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled track is not logged as a failure.
                throw e
            } catch (e: Exception) {
                logger().error(e) { "Could not play $source" }
                // A failed track never calls onPlaybackFinished.
                return@launch
            }
            // A job cancelled after its line drained stops here, so a replaced or released track
            // never reports finishing.
            ensureActive()
            onPlaybackFinished()
        }
    }

    fun pause() {
        paused.value = true
    }

    fun resume() {
        paused.value = false
    }

    /** Ends the track that is playing and frees its line. */
    @Synchronized
    fun release() {
        job?.cancel()
        job = null
    }
}
