/*
 * Identifies a window's overlay size, display scale and process for equality comparisons.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.utils.evewindows.ScaleFactor

data class OverlayWindowGeometryKey(
    val width: Int,
    val height: Int,
    val displayScale: ScaleFactor,
    val processId: Int?,
)
