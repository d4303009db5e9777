/*
 * Logs each warning and appends its text to a state flow. Nothing here removes warnings, so the
 * list only grows. One shared instance lives in the companion object.
 */
package dev.melbevia.rift.chatlogs

import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private val logger = KotlinLogging.logger {}

/**
 * The warnings the program has for the player.
 */
class NotificationCenter {

    private val mutableWarnings = MutableStateFlow<List<String>>(emptyList())
    val warnings: StateFlow<List<String>> = mutableWarnings.asStateFlow()

    fun warn(message: () -> String) {
        // The lambda runs once, so the logged text and the stored text are the same string.
        val text = message()
        logger.warn { text }
        mutableWarnings.update { it + text }
    }

    companion object {
        val instance = NotificationCenter()
    }
}
