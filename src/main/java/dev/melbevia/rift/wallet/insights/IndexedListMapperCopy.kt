package dev.melbevia.rift.wallet.insights

/**
 * Same as { index -> transform(list[index]) }.
 */
class IndexedListMapperCopy<T>(
    private val transform: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {
    /**
     * An index outside the list's bounds makes the list access throw.
     */
    override fun invoke(index: Int) = transform(list[index])
}
