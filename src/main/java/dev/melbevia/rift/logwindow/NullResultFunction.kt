/*
 * A shared function that ignores its argument and always returns null.
 */
package dev.melbevia.rift.logwindow

internal object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
