/*
 * Turns a list into an index lookup: invoke applies transform to the item stored at that index.
 */
package dev.melbevia.rift.wallet.insights

class IndexedItemLister(
    val transform: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
