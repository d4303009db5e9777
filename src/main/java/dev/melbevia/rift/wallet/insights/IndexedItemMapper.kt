/*
 * Maps an index to a transformed value by applying transform to the list item at that index.
 */
package dev.melbevia.rift.wallet.insights

class IndexedItemMapper(
    val transform: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
