/*
 * Plays WAV files through the SoundPlayer of the application's module and checks what reached the
 * sound device, seen through SoundDevice.lines: how many lines were opened, and each line's peak,
 * byte count and open state. Each test instance gets its own temporary folder and settings store.
 * The player's processing loop starts when the instance is built and is cancelled, together with
 * the Koin app, after each test.
 */
package dev.melbevia.rift.utils.audio

import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.jukebox.awaitLine
import dev.melbevia.rift.jukebox.writeWav
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.audio.SoundPlayer.SoundSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.SoundDevice
import stubs.StandInLine
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SoundPlayerTest {
    private val folder = Files.createTempDirectory("rift")
    private val settings = SettingsStore(folder.resolve("settings.json"))
    /**
     * The second module supplies this SettingsStore, so volumes a test sets through settings reach
     * the player.
     */
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    private val player = app.koin.get<SoundPlayer>()
    private val processing = player.startProcessing()

    @AfterTest
    fun stop() {
        processing.cancel()
        app.close()
    }

    /** The sound that [play] starts, played to its end. */
    private suspend fun played(rate: Float, play: () -> Unit): StandInLine {
        // Counting lines before playing lets awaitLine wait for a line opened afterwards at the
        // given rate. The function then waits up to five seconds for that line to close.
        val lines = SoundDevice.lines.size
        play()
        return awaitLine(lines, rate).also { line -> withTimeout(5000) { while (line.isOpen) delay(10) } }
    }

    @Test
    fun `UI sounds, alert sounds and files play at their volume setting, zero or a missing file plays nothing`() = runBlocking {
        val file = writeWav(folder.resolve("alert.wav"), 0.2, rate = 22050f).toString()
        val full = played(22050f) { player.playFile(file, SoundSource.Ui) }.peak
        settings.update { it.copy(uiVolume = 50, alertVolume = 0) }
        // uiVolume 50 must give exactly half the full-volume peak.
        assertEquals(full / 2, played(22050f) { player.playFile(file, SoundSource.Ui) }.peak)

        val lines = SoundDevice.lines.size
        // At alertVolume 0, playSound and a file that does not exist open no line at all. The same
        // existing file at volume 0 does open a line, but its peak is 0.
        player.playSound("alert.wav", SoundSource.Alert).join()
        player.playFile(folder.resolve("missing.wav").toString(), SoundSource.Alert).join()
        assertEquals(lines, SoundDevice.lines.size)
        assertEquals(0, played(22050f) { player.playFile(file, SoundSource.Alert) }.peak)

        settings.update { it.copy(alertVolume = 80) }
        // playSound takes a sound by name, and this one plays at 8000 Hz, not at the 22050 Hz of
        // the file written above.
        val line = played(8000f) { player.playSound("alert.wav", SoundSource.Alert) }
        assertTrue(line.peak > 0)
        assertEquals(3200L, line.bytes.get())
        assertEquals(8000, played(22050f) { player.playFile(file, SoundSource.Alert) }.peak)
    }

    @Test
    fun `a sound queued while another plays joins its batch`() = runBlocking {
        val long = writeWav(folder.resolve("long.wav"), 1.0, rate = 16000f).toString()
        val short = writeWav(folder.resolve("short.wav"), 0.1, rate = 22050f).toString()
        val lines = SoundDevice.lines.size
        // Neither call waits, so the short sound is queued while the long one's line is still
        // open.
        player.playFile(long, SoundSource.Ui)
        val first = awaitLine(lines, 16000f)
        player.playFile(short, SoundSource.Ui)
        val second = awaitLine(lines, 22050f)
        // Both play at once; the short one's line stays open until the batch ends with the long one.
        assertTrue(first.isOpen)
        // Half a second is well past the short sound's 0.1 s, yet its line must still be open.
        delay(500)
        assertTrue(second.isOpen)
        withTimeout(5000) { while (first.isOpen || second.isOpen) delay(10) }
        assertEquals(4410L, second.bytes.get())
        assertFalse(first.isOpen)
    }
}
