package dev.melbevia.rift.wallet.insights

/**
 * Function that ignores its argument and always returns null.
 */
object NullLambda : (Any?) -> Any? {
    /**
     * Being an object, one shared instance serves every caller.
     */
    override fun invoke(value: Any?): Any? = null
}
