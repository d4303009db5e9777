/*
 * Folds the entries left to right and appends each Word to the previous entry's text when that
 * entry is also a Word. So Word a, Word b, System, Word c becomes "a b", System, "c". Other
 * entries keep their order, and empty input gives an empty list.
 */
package dev.melbevia.rift.logs.chat

/**
 * Turns the entries a [ChatLogReader] read into an intel report's entries: the words between
 * systems and characters are joined into one text each.
 */
class ChatLogParser {

    fun parse(entries: List<ChatLogReader.Entry>): List<ChatLogReader.Entry> {
        return entries.fold(mutableListOf()) { parsed, entry ->
            val last = parsed.lastOrNull()
            if (entry.type == ChatLogReader.Type.Word && last?.type == ChatLogReader.Type.Word) {
                parsed[parsed.lastIndex] = last.copy(text = "${last.text} ${entry.text}")
            } else {
                parsed += entry
            }
            parsed
        }
    }
}
