/*
 * A function that ignores its argument and always returns null.
 */
package dev.melbevia.rift.compose

data object NullFunction : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
