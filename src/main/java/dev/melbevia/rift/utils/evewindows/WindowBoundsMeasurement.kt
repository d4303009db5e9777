/*
 * Pairs optional native and overlay bounds with an accuracy value.
 */
package dev.melbevia.rift.utils.evewindows

data class WindowBoundsMeasurement(
    val nativeBounds: ScreenRectangle?,
    val overlayBounds: ScreenRectangle?,
    val accuracy: Accuracy,
)
