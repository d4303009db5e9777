/*
 * Gives the assets code one shared logger object, built once and reused by every caller that reads
 * it.
 */
package dev.melbevia.rift.assets

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

object AssetsLogging {
    private fun noop() {}

    /**
     * Created once when the object initialises, with a callback that does nothing. Java callers
     * see it as a static getter.
     */
    @JvmStatic
    val logger: KLogger = KotlinLogging.logger(::noop)
}
