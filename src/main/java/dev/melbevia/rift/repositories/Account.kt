package dev.melbevia.rift.repositories

/**
 * Something the program lists by name, such as a character whose wallet it reads.
 */
sealed interface Account {
    /**
     * One listed entity: its kind (for example "character"), its name and its id.
     */
    data class ListItem(
        val type: String,
        val name: String,
        val id: Long,
    ) : Account
}
