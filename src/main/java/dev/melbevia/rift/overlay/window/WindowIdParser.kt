package dev.melbevia.rift.overlay.window

import io.github.oshai.kotlinlogging.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Parses the hexadecimal window handle that follows [prefix] in [eveWindowId].
 */
fun parseWindowHandle(eveWindowId: String, prefix: String): Long? {
    if (!eveWindowId.startsWith(prefix)) {
        return null
    }
    // Parsed as unsigned so handles above Long.MAX_VALUE wrap to a negative Long instead of
    // failing, e.g. "windows:1A2B" gives 6699. A remainder that is empty or not hex gives null.
    return eveWindowId.removePrefix(prefix).toULongOrNull(16)?.toLong()
}
