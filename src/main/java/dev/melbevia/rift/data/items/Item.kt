package dev.melbevia.rift.data.items

/**
 * An entry of an item group; [isSelected] items start out selected where they appear.
 */
data class Item(
    val id: Int,
    val name: String,
    val isSelected: Boolean = false,
)
