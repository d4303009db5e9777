package dev.melbevia.rift.map

/**
 * Applies [mapper] to the item of [items] at the given index.
 */
class ListItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException outside 0 until items.size; mapper runs again on every
     * call.
     */
    fun getItem(index: Int): R = mapper(items[index])
    override fun invoke(index: Int): R = getItem(index)
}
