/*
 * Plays several sounds at the same time. Each play call writes its own stream to its own line, and
 * every opened line is kept in one shared list so that finish can close them all at once.
 */
package dev.melbevia.rift.utils.audio

import kotlinx.coroutines.CancellationException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import javax.sound.sampled.SourceDataLine

/**
 * Sounds that play at the same time, each on its own line. The lines stay open until [finish]
 * ends the batch.
 */
class PlaybackBatch {

    /**
     * Copy-on-write, so concurrent play calls can add lines while finish iterates over them.
     */
    private val lines = CopyOnWriteArrayList<SourceDataLine>()

    /**
     * Plays the sound of [inputStream] at [volume] (0.0 to 1.0) until its end. A sound that cannot
     * be played is logged and skipped.
     */
    suspend fun play(inputStream: InputStream, volume: Float) {
        try {
            inputStream.use {
                val input = AudioFiles.openPcm(inputStream)
                // Added before writing, so finish also reaches a line whose sound has not ended.
                val line = AudioFiles.openLine(input.format).also { lines += it }
                AudioFiles.write(input, line, { volume.toDouble() })
                line.drain()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger().error(e) { "Could not play a sound" }
        }
    }

    fun finish() {
        lines.forEach { it.close() }
        lines.clear()
    }
}
