/*
 * Keeps the settings in a StateFlow loaded from the JSON file at construction; update applies a
 * transform and writes the result through a temporary file moved over the old one. Read failures
 * fall back to defaults and write failures are only logged, so the in-memory settings stay in use
 * either way. The getters read the current flow value.
 */
package dev.melbevia.rift.settings.persistence

import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText

private val logger = KotlinLogging.logger {}

/**
 * Holds the settings and saves them as JSON to [file] on every change.
 */
class SettingsStore(private val file: Path) {

    /**
     * Unknown keys are skipped so fields no longer in the model don't fail loading; defaults are
     * written so the file always lists every field.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        prettyPrint = true
    }
    /**
     * Must come after json, since read() runs during construction and uses it.
     */
    private val state = MutableStateFlow(read())

    val flow: StateFlow<SettingsModel> = state.asStateFlow()
    val settingsFlow: StateFlow<SettingsModel> get() = flow
    fun updates(): StateFlow<SettingsModel> = flow

    /** One update at a time, so the file always gets the newest settings. */
    @Synchronized
    fun update(transform: (SettingsModel) -> SettingsModel) {
        // updateAndGet may run transform more than once if the value changes meanwhile, so
        // transform should only compute the new model.
        write(state.updateAndGet(transform))
    }

    fun isTransparentWindowEnabled() = flow.value.isTransparentWindowEnabled
    fun windowTransparencyModifier() = flow.value.windowTransparencyModifier

    private fun read(): SettingsModel {
        if (!file.exists()) return SettingsModel()
        return try {
            json.decodeFromString<SettingsModel>(file.readText())
        } catch (e: SerializationException) {
            logger.error(e) { "Settings in $file could not be read, using defaults" }
            SettingsModel()
        } catch (e: IOException) {
            logger.error(e) { "Settings in $file could not be read, using defaults" }
            SettingsModel()
        }
    }

    @Synchronized
    private fun write(model: SettingsModel) {
        try {
            Files.createDirectories(file.parent)
            // Writing a temporary file and moving it atomically leaves the old file whole if
            // writing stops halfway; where an atomic move is not possible the IOException is
            // logged and the old file stays.
            val temporary = file.resolveSibling("${file.fileName}.tmp")
            temporary.writeText(json.encodeToString(model))
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        } catch (e: IOException) {
            logger.error(e) { "Settings could not be saved to $file" }
        }
    }

    val chatLogsPath: Path? get() = flow.value.chatLogsPath?.let { Path.of(it) }
    val intelChannels: List<IntelChannel> get() = flow.value.intelChannels
    val isJukeboxRevealed: Boolean get() = flow.value.isJukeboxRevealed
    fun setJukeboxRevealed(revealed: Boolean) = update { it.copy(isJukeboxRevealed = revealed) }
    val alertVolume: Int get() = flow.value.alertVolume
    val uiVolume: Int get() = flow.value.uiVolume
    fun getPostingMode() = flow.value.killmailPostingMode
    fun getDelay() = flow.value.killmailPostDelay
    fun setDelay(delay: Int) = update { it.copy(killmailPostDelay = delay) }

    /**
     * Reads the settings file again.
     */
    fun load() {
        // Replaces the state without writing, and collectors of flow see the reloaded value.
        state.value = read()
    }
}
