package dev.melbevia.rift.data

/**
 * The id of an item type of the game.
 */
@JvmInline
value class TypeId(val id: Int)
