/*
 * Returns the solar system id of the first entry typed System, or null when no entry names one.
 */
package dev.melbevia.rift.chatlogs.intel

import dev.melbevia.rift.logs.chat.ChatLogReader

/**
 * Tells which solar system an intel message reports: the first system it names.
 */
class ReportedSystemResolver {

    fun resolve(entries: List<ChatLogReader.Entry>): Int? {
        return entries.firstNotNullOfOrNull { (it.type as? ChatLogReader.Type.System)?.systemId }
    }
}
