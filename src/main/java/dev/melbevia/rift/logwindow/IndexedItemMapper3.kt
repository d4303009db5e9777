package dev.melbevia.rift.logwindow

/** Maps a provided list [items] and a transform [transform] into a function that takes an index and returns the transformed item. */
internal class IndexedItemMapper3<T>(
    private val transform: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until items.size.
     */
    override fun invoke(index: Int) = transform(items[index])
}
