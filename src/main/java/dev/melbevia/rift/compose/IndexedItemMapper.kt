/*
 * Maps a position to transform applied to that list element; a position out of range throws.
 */
package dev.melbevia.rift.compose

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = transform(items[index])
}
