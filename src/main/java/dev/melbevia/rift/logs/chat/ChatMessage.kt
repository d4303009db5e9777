/*
 * Value types for parsed chat logs: ChatLogMessage is one message line, ChatLogFileMetadata is the
 * header of its file, and ChatMessage pairs the two so every message carries its channel and
 * listener.
 */
package dev.melbevia.rift.logs.chat

import java.time.Instant

/**
 * One line of a chat log file, with the header of the file it was written to.
 */
data class ChatMessage(
    val metadata: ChatLogFileMetadata,
    val chatMessage: ChatLogMessage,
)

/**
 * The header of a chat log file: the channel and the character that listened to it.
 */
data class ChatLogFileMetadata(
    val channelId: String,
    val channelName: String,
    val listener: Listener,
) {
    /**
     * The character whose client wrote the file; its id is the last part of the file's name.
     */
    data class Listener(val name: String, val characterId: Int?)
}

/**
 * timestamp is in UTC; author and message are the parts before and after the first " > ".
 */
data class ChatLogMessage(
    val timestamp: Instant,
    val author: String,
    val message: String,
)
