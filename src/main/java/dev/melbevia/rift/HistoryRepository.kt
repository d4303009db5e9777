/*
 * Reads the saved notification history once, as JSON, into a state flow that starts empty and that
 * readers observe.
 */
package dev.melbevia.rift

import dev.melbevia.rift.notifications.history.StoredNotificationHistoryItem
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText

private val logger = KotlinLogging.logger {}

/**
 * The notification history saved in [file] (`history.json` of the data folder).
 */
class HistoryRepository(private val file: Path) {

    private val mutableHistory = MutableStateFlow<List<StoredNotificationHistoryItem>>(emptyList())
    val history: StateFlow<List<StoredNotificationHistoryItem>> = mutableHistory.asStateFlow()

    fun load() {
        // A missing file is no error: the history simply stays as it was, which is empty on the
        // first load.
        if (!file.exists()) return
        try {
            mutableHistory.value = Json.decodeFromString(file.readText())
        } catch (e: SerializationException) {
            // Unreadable or malformed JSON is logged and skipped, leaving the previous list in
            // place, so start-up goes on.
            logger.error(e) { "History in $file could not be read" }
        } catch (e: IOException) {
            logger.error(e) { "History in $file could not be read" }
        }
    }
}
