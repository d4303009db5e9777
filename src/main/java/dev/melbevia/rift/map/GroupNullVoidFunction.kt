package dev.melbevia.rift.map

/**
 * Returns null for any item.
 */
object GroupNullVoidFunction : (Any?) -> Void? {
    fun nullValue(value: Any?): Void? = null
    /**
     * Null is the only possible result, because Void cannot be instantiated.
     */
    override fun invoke(value: Any?): Void? = nullValue(value)
}
