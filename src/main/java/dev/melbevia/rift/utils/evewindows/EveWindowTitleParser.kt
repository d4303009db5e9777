/*
 * Reads the character name out of a client window title, or returns null.
 */
package dev.melbevia.rift.utils.evewindows

/**
 * The game titles each client window "EVE - Character Name".
 */
class EveWindowTitleParser {
    fun parse(title: String): String? {
        if (!title.startsWith(PREFIX)) return null
        // "EVE - Alpha Pilot " gives "Alpha Pilot"; "EVE - " alone gives null.
        return title.removePrefix(PREFIX).trim().ifEmpty { null }
    }

    private companion object {
        const val PREFIX = "EVE - "
    }
}
