package dev.melbevia.rift.chatlogs

import dev.melbevia.rift.logs.chat.ChatLogFileMetadata
import dev.melbevia.rift.logs.chat.ChatLogMessage
import dev.melbevia.rift.logs.chat.ChatLogReader

/**
 * An intel message: the chat line, the regions of its channel, its entries and the solar system
 * it reports, if any.
 */
data class ChatLogEntry(
    val chatMessage: ChatLogMessage,
    val regions: List<String>,
    val metadata: ChatLogFileMetadata,
    val entries: List<ChatLogReader.Entry>,
    val systemId: Int?,
)
