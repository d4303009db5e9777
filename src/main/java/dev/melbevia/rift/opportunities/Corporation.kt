/*
 * A corporation by id only; as a data class it works as a grouping key, with equal ids counting as
 * the same corporation.
 */
package dev.melbevia.rift.opportunities

data class Corporation(val corporationId: Int)
