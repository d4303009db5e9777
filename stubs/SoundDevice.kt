package stubs

import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.Control
import javax.sound.sampled.DataLine
import javax.sound.sampled.Line
import javax.sound.sampled.LineListener
import javax.sound.sampled.Mixer
import javax.sound.sampled.SourceDataLine
import javax.sound.sampled.spi.MixerProvider
import kotlin.math.abs
import kotlin.math.max

/**
 * Stands in for the sound device (a sound card) of javax.sound.sampled: a mixer provider that
 * src/test/resources/META-INF/services/javax.sound.sampled.spi.MixerProvider registers on the test
 * classpath. It offers its mixer only where none of the JDK's own mixers has source lines, so a
 * machine with a sound card keeps playing on that.
 *
 * Each SourceDataLine of its mixer takes the PCM bytes written to it at the pace of its format (a
 * second of audio takes a second to write) and counts them; of 16-bit little-endian signed PCM it
 * also keeps the loudest sample. [lines] holds every line the mixer gave out, and a line prints
 * the bytes it took when it closes.
 */
class SoundDevice : MixerProvider() {
    override fun getMixerInfo(): Array<Mixer.Info> = if (realDevice) emptyArray() else arrayOf(StandInMixer.info)

    override fun getMixer(info: Mixer.Info?): Mixer =
        if (info == StandInMixer.info) StandInMixer else throw IllegalArgumentException("Not the stand-in's mixer: $info")

    companion object {
        val lines = CopyOnWriteArrayList<StandInLine>()

        /** Whether another mixer provider, the JDK's own, has a mixer with source lines. */
        private val realDevice: Boolean by lazy {
            ServiceLoader.load(MixerProvider::class.java).filter { it !is SoundDevice }.any { provider ->
                provider.mixerInfo.any { info ->
                    provider.getMixer(info).sourceLineInfo.any { SourceDataLine::class.java.isAssignableFrom(it.lineClass) }
                }
            }
        }
    }
}

object StandInMixer : Mixer {
    val info = object : Mixer.Info("Sound device stand-in", "stubs", "Takes PCM bytes where no sound card is", "1") {}
    private val pcm = listOf(AudioFormat.Encoding.PCM_SIGNED, AudioFormat.Encoding.PCM_UNSIGNED)
    private val sourceInfo = DataLine.Info(SourceDataLine::class.java, AudioFormat(44100f, 16, 2, true, false))

    override fun getMixerInfo() = info
    override fun getSourceLineInfo(): Array<Line.Info> = arrayOf(sourceInfo)
    override fun getTargetLineInfo(): Array<Line.Info> = emptyArray()
    override fun getSourceLineInfo(info: Line.Info): Array<Line.Info> = if (isLineSupported(info)) arrayOf(sourceInfo) else emptyArray()
    override fun getTargetLineInfo(info: Line.Info): Array<Line.Info> = emptyArray()

    /** Source lines of any PCM format. */
    override fun isLineSupported(info: Line.Info) = SourceDataLine::class.java.isAssignableFrom(info.lineClass) &&
        (info as? DataLine.Info)?.formats.orEmpty().all { it.encoding in pcm }

    override fun getLine(info: Line.Info): Line {
        require(isLineSupported(info)) { "The stand-in has no line $info" }
        return StandInLine(info as? DataLine.Info ?: sourceInfo).also { SoundDevice.lines += it }
    }

    override fun getMaxLines(info: Line.Info) = if (isLineSupported(info)) AudioSystem.NOT_SPECIFIED else 0
    override fun getSourceLines(): Array<Line> = SoundDevice.lines.filter { it.isOpen }.toTypedArray()
    override fun getTargetLines(): Array<Line> = emptyArray()
    override fun synchronize(lines: Array<out Line>?, maintainSync: Boolean) = throw IllegalArgumentException("No synchronization")
    override fun unsynchronize(lines: Array<out Line>?) = throw IllegalArgumentException("No synchronization")
    override fun isSynchronizationSupported(lines: Array<out Line>?, maintainSync: Boolean) = false

    override fun getLineInfo() = Line.Info(Mixer::class.java)
    override fun open() {}
    override fun close() {}
    override fun isOpen() = true
    override fun getControls(): Array<Control> = emptyArray()
    override fun isControlSupported(control: Control.Type?) = false
    override fun getControl(control: Control.Type?): Control = throw IllegalArgumentException("No controls")
    override fun addLineListener(listener: LineListener?) {}
    override fun removeLineListener(listener: LineListener?) {}
}

class StandInLine(private val info: DataLine.Info) : SourceDataLine {
    @Volatile private var format: AudioFormat = info.formats.firstOrNull() ?: AudioFormat(44100f, 16, 2, true, false)
    @Volatile private var open = false
    @Volatile private var running = false
    val bytes = AtomicLong()
    @Volatile var peak = 0
        private set

    /**
     * The requested buffer size is ignored, so getBufferSize always gives half a second of frames,
     * where a JDK line sizes its buffer from the request.
     */
    override fun open(format: AudioFormat, bufferSize: Int) = open(format)
    override fun open(format: AudioFormat) {
        this.format = format
        open = true
    }
    override fun open() = open(format)

    /**
     * Nothing is played and nothing is buffered: each call sleeps for the whole duration of its
     * bytes, where a JDK line returns once they fit in its buffer.
     */
    override fun write(b: ByteArray, off: Int, len: Int): Int {
        check(open) { "The line is not open" }
        require(len % format.frameSize == 0) { "$len bytes are not whole frames of $format" }
        Thread.sleep((len / format.frameSize * 1000 / format.frameRate).toLong())
        if (format.sampleSizeInBits == 16 && format.encoding == AudioFormat.Encoding.PCM_SIGNED && !format.isBigEndian) {
            for (i in off until off + len - 1 step 2) {
                peak = max(peak, abs(((b[i].toInt() and 0xff) or (b[i + 1].toInt() shl 8)).toShort().toInt()))
            }
        }
        bytes.addAndGet(len.toLong())
        return len
    }

    override fun close() {
        if (!open) return
        open = false
        running = false
        System.err.println("Sound device stand-in: a line took ${bytes.get()} bytes of $format")
    }

    /**
     * drain returns at once and available always gives the full buffer, unlike a JDK line, where
     * these wait for and report the buffer emptying; isActive just follows start and stop.
     */
    override fun drain() {}
    override fun flush() {}
    override fun start() { running = true }
    override fun stop() { running = false }
    override fun isRunning() = running
    override fun isActive() = running
    override fun getFormat() = format
    override fun getBufferSize() = format.frameSize * (format.frameRate / 2).toInt()
    override fun available() = bufferSize
    override fun getFramePosition() = longFramePosition.toInt()
    override fun getLongFramePosition() = bytes.get() / format.frameSize
    override fun getMicrosecondPosition() = (longFramePosition * 1_000_000 / format.frameRate).toLong()
    override fun getLevel() = AudioSystem.NOT_SPECIFIED.toFloat()
    override fun getLineInfo() = info
    override fun isOpen() = open
    override fun getControls(): Array<Control> = emptyArray()
    override fun isControlSupported(control: Control.Type?) = false
    override fun getControl(control: Control.Type?): Control = throw IllegalArgumentException("No controls")
    /**
     * Listeners are ignored, so no OPEN, START, STOP or CLOSE events are sent, unlike a JDK line.
     */
    override fun addLineListener(listener: LineListener?) {}
    override fun removeLineListener(listener: LineListener?) {}
}
