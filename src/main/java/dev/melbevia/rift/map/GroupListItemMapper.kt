package dev.melbevia.rift.map

/**
 * Applies [mapper] to the item of [items] at the given index.
 */
class GroupListItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * Nothing is cached, so mapper runs on every call; an out-of-range index throws.
     */
    fun getItem(index: Int): R = mapper(items[index])
    override fun invoke(index: Int): R = getItem(index)
}
