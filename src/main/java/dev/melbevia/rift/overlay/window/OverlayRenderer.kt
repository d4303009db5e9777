package dev.melbevia.rift.overlay.window

/**
 * Receives frame ticks and mouse press notifications from a [ComposeOverlay].
 */
internal interface OverlayRenderer : AutoCloseable {
    /**
     * Declares the [regions] of an overlay frame of [width] by [height] pixels.
     */
    fun updateRegions(regions: List<OverlayRegion>, width: Int, height: Int)

    /** Called on every tick of the overlay's frame timer. */
    fun tick() {}

    /** A mouse button was pressed on the overlay. */
    fun onPress() {}

    /** A mouse button was released on the overlay, or its window lost focus. */
    fun onRelease() {}
}
