package dev.melbevia.rift.logwindow

internal object NullResultFunction3 : (Any?) -> Nothing? {
    /**
     * Ignores its argument and always returns null, whatever value is passed in.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
