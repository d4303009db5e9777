/*
 * Plays bundled sounds and files from disk at volumes scaled by per-source settings. playSound,
 * playUiSound and playFile each launch a coroutine that opens an input stream and sends it over an
 * unbuffered channel. startProcessing runs the consumer loop that drains that channel. A
 * rendezvous channel suspends senders until a receive happens, so sends wait until that loop is
 * started. Each received sound opens a batch, sounds that arrive while it plays join the same
 * batch, and the batch is finished once all its playback jobs end.
 */
package dev.melbevia.rift.utils.audio

import dev.melbevia.rift.resources.files.BundledResources
import dev.melbevia.rift.settings.persistence.SettingsStore
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.InvalidPathException
import java.nio.file.Path
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Plays queued sounds in batches: sounds enqueued while a batch is playing join that batch and play simultaneously.
 */
class SoundPlayer(
    private val settings: SettingsStore,
) {

    private val dispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val channel = Channel<PlaySubmission>()

    /**
     * Starts a coroutine that plays any sounds that are enqueued, playing multiple at a time
     */
    fun startProcessing(): Job = scope.launch {
        while (true) {
            val first = channel.receive()
            // Scales the requested volume by the source setting as a percentage, e.g. 1.0 * 80 /
            // 100 = 0.8.
            val initialVolume = first.volume * volumeFor(first.source) / 100
            val playbackBatch = PlaybackBatch()
            val childJobs = mutableListOf<Job>()
            // Guards childJobs, which the loop body and the collector coroutine both append to
            // while the wait loop below reads it.
            val lock = Mutex()

            launch {
                playbackBatch.play(first.inputStream, initialVolume)
            }.also {
                lock.withLock {
                    childJobs += it
                }
            }
            // While we're playing, dequeue any other sounds to allow multiple to play simultaneously
            val secondsCollector = launch {
                while (true) {
                    val submission = channel.receive()
                    val volume = submission.volume * volumeFor(submission.source) / 100
                    val job = launch {
                        playbackBatch.play(submission.inputStream, volume)
                    }
                    lock.withLock {
                        childJobs += job
                    }
                }
            }

            // Wait for the playback to finish, including sounds added in the meantime
            while (true) {
                val activeJobs = lock.withLock {
                    childJobs.filter { it.isActive }
                }
                if (activeJobs.isEmpty()) break
                activeJobs.joinAll()
            }

            // Then, cancel dequeuing additional sounds
            secondsCollector.cancelAndJoin()

            // Finally, finish the batch
            playbackBatch.finish()
        }
    }

    fun playSound(fileName: String, source: SoundSource, volume: Float = 1f) = scope.launch {
        // A muted source (setting 0 or below) returns before the resource is loaded.
        if (volumeFor(source) <= 0) return@launch
        val soundBytes = BundledResources.loadBytes(path = "files/sounds/$fileName")
        val inputStream = ByteArrayInputStream(soundBytes)
        enqueue(inputStream, volume = volume, source = source)
    }

    fun playUiSound(sound: UiSound) = playSound(fileName = sound.fileName, source = SoundSource.Ui, volume = sound.volume)

    fun playFile(fileName: String, source: SoundSource) = scope.launch {
        try {
            val path = Path.of(fileName)
            // A missing or unreadable file is dropped without logging; invalid paths and IO
            // failures are logged below.
            if (!Files.exists(path) || !Files.isReadable(path)) return@launch
            val inputStream = Files.newInputStream(path)
            enqueue(inputStream, volume = 1f, source = source)
        } catch (e: InvalidPathException) {
            logger().warn { "Could not play file with in invalid path: \"$fileName\"" }
        } catch (e: IOException) {
            logger().error(e) { "Could not play file due to IO exception" }
        }
    }

    private suspend fun enqueue(inputStream: InputStream, volume: Float, source: SoundSource) {
        channel.send(PlaySubmission(inputStream, volume, source))
    }

    /**
     * Callers treat the returned setting as a percentage and divide by 100.
     */
    private fun volumeFor(source: SoundSource): Int {
        return when (source) {
            SoundSource.Alert -> settings.alertVolume
            SoundSource.Ui -> settings.uiVolume
        }
    }

    private data class PlaySubmission(
        val inputStream: InputStream,
        val volume: Float,
        val source: SoundSource,
    )

    enum class SoundSource {
        Alert,
        Ui,
    }
}
