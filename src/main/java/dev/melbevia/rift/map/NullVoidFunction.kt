package dev.melbevia.rift.map

/**
 * Returns null for any item.
 */
object NullVoidFunction : (Any?) -> Void? {
    fun nullValue(value: Any?): Void? = null
    /**
     * Void has no instances, so null is the only value this can ever return.
     */
    override fun invoke(value: Any?): Void? = nullValue(value)
}
