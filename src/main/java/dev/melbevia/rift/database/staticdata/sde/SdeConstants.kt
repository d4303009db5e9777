/*
 * Holds a compile-time default depth constant for code in this package.
 */
package dev.melbevia.rift.database.staticdata.sde

object SdeConstants {
    const val DEFAULT_DEPTH = 8
}
