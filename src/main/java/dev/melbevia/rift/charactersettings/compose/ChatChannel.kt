package dev.melbevia.rift.charactersettings.compose

/**
 * A saved chat channel: its id and its name.
 */
data class ChatChannel(
    val id: String,
    val name: String,
)
