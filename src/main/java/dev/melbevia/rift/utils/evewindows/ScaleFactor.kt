/*
 * Horizontal and vertical screen scale, with 1.0 by 1.0 as the unscaled default.
 */
package dev.melbevia.rift.utils.evewindows

data class ScaleFactor(
    val scaleX: Double,
    val scaleY: Double,
) {
    /**
     * The scale of a screen without scaling.
     */
    object DefaultScales {
        fun get() = ScaleFactor(1.0, 1.0)
    }
}
