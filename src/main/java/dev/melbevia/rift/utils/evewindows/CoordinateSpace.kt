/*
 * Tags window bounds with the unit their numbers are measured in.
 */
package dev.melbevia.rift.utils.evewindows

/**
 * Whether bounds are in the screen's physical pixels or already in logical points.
 */
enum class CoordinateSpace {
    PhysicalPixels,
    LogicalPoints,
}
