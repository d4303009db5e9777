package dev.melbevia.rift.utils.evewindows

/**
 * The window's outer frame and its content area, and the scale of the screen it is on.
 */
data class WindowBounds(
    val frame: WindowBoundsMeasurement,
    val content: WindowBoundsMeasurement,
    val scale: ScaleFactor,
)
