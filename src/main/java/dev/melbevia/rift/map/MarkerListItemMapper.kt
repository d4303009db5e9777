package dev.melbevia.rift.map

/**
 * Applies [mapper] to the item of [items] at the given index.
 */
class MarkerListItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * The index must lie in 0 until items.size, and the result is recomputed each call.
     */
    fun getItem(index: Int): R = mapper(items[index])
    override fun invoke(index: Int): R = getItem(index)
}
