/*
 * Describes the rectangles of a frame that overlay renderers take, with OpaqueRect as the plain
 * data form that DirtyRegionRaster reports.
 */
package dev.melbevia.rift.overlay.window

/**
 * A rectangle of an overlay frame, in the frame's pixels.
 */
internal interface OverlayRegion {
    val x: Int
    val y: Int
    val width: Int
    val height: Int
}

/**
 * A run of opaque pixels that [DirtyRegionRaster] reports.
 */
internal data class OpaqueRect(
    override val x: Int,
    override val y: Int,
    override val width: Int,
    override val height: Int,
) : OverlayRegion
