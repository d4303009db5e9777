/*
 * A function that ignores its argument and always returns null.
 */
package dev.melbevia.rift.wallet.insights

object NullFunction : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
