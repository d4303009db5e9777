/*
 * Reads audio files through javax.sound.sampled and plays them as 16-bit signed little-endian PCM.
 * Callers open the stream with openPcm and a line of its format with openLine, then call write,
 * which scales each buffer by the volume, pauses the line on request and reports progress in
 * milliseconds.
 */
package dev.melbevia.rift.utils.audio

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Path
import java.time.Duration
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.SourceDataLine
import javax.sound.sampled.UnsupportedAudioFileException

private val packageLogger = KotlinLogging.logger(AudioFiles::class.java.packageName)

/** The package's logger. */
internal fun logger(): KLogger = packageLogger

/**
 * Audio files in the formats javax.sound.sampled reads (WAV, AIFF, AU), played as PCM through a
 * SourceDataLine of the default mixer.
 */
object AudioFiles {

    /**
     * The length of the audio file at [path]; zero when it is not one that can be read.
     */
    fun getDuration(path: Path): Duration = try {
        val format = AudioSystem.getAudioFileFormat(path.toFile())
        val frames = format.frameLength.toLong()
        // An unknown frame length is negative; otherwise 88200 frames at 44100 per second give
        // 2000 ms.
        if (frames < 0 || format.format.frameRate <= 0) Duration.ZERO
        else Duration.ofMillis((frames * 1000 / format.format.frameRate).toLong())
    } catch (e: UnsupportedAudioFileException) {
        logger().warn { "Not an audio file that can be played: $path" }
        Duration.ZERO
    } catch (e: IOException) {
        logger().warn { "Could not read $path: ${e.message}" }
        Duration.ZERO
    }

    /**
     * The audio of [stream] as 16-bit signed little-endian PCM, the form that [write] scales.
     */
    internal fun openPcm(stream: InputStream): AudioInputStream {
        // getAudioInputStream needs mark and reset to detect the format, hence the buffered
        // wrapper.
        val input = AudioSystem.getAudioInputStream(if (stream.markSupported()) stream else BufferedInputStream(stream))
        val pcm = AudioFormat(input.format.sampleRate, 16, input.format.channels, true, false)
        return AudioSystem.getAudioInputStream(pcm, input)
    }

    internal fun openLine(format: AudioFormat): SourceDataLine =
        AudioSystem.getSourceDataLine(format).apply {
            open(format)
            start()
        }

    /**
     * Writes [input] to [line] until it ends, at the volume (0.0 to 1.0) that [volume] gives for each
     * buffer, waiting while [paused]. [onProgress] receives the milliseconds written so far.
     */
    internal suspend fun write(
        input: AudioInputStream,
        line: SourceDataLine,
        volume: () -> Double,
        paused: StateFlow<Boolean> = MutableStateFlow(false),
        onProgress: (Long) -> Unit = {},
    ) {
        val format = input.format
        // A twentieth of a second per buffer: 44100 Hz stereo gives 2205 frames of 4 bytes, 8820
        // bytes; at least one frame.
        val buffer = ByteArray(format.frameSize * (format.frameRate / 20).toInt().coerceAtLeast(1))
        var frames = 0L
        while (true) {
            if (paused.value) {
                line.stop()
                paused.first { !it }
                line.start()
            }
            currentCoroutineContext().ensureActive()
            // readNBytes fills the buffer unless the stream ends, so a short read only comes last
            // and 0 ends playback.
            val read = input.readNBytes(buffer, 0, buffer.size)
            if (read <= 0) break
            // Volume is read per buffer, so a change is heard within about 50 ms.
            scale(buffer, read, volume())
            line.write(buffer, 0, read)
            frames += read / format.frameSize
            // Progress counts whole frames: after 88200 frames at 44100 Hz it reports 2000.
            onProgress(frames * 1000 / format.frameRate.toLong())
        }
    }

    private fun scale(buffer: ByteArray, length: Int, volume: Double) {
        if (volume == 1.0) return
        // Samples are byte pairs; a trailing odd byte is left as is.
        for (i in 0 until length - 1 step 2) {
            // The low byte is masked and the high byte keeps its sign, so 0x00, 0x80 reads as
            // -32768.
            val sample = (buffer[i].toInt() and 0xff) or (buffer[i + 1].toInt() shl 8)
            // Volumes above 1.0 clip to the 16-bit range instead of wrapping.
            val scaled = (sample * volume).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            buffer[i] = scaled.toByte()
            buffer[i + 1] = (scaled shr 8).toByte()
        }
    }
}
