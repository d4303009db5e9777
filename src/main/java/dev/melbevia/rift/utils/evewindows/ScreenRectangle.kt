/*
 * Integer rectangle whose right and bottom edges are derived from origin plus size.
 */
package dev.melbevia.rift.utils.evewindows

data class ScreenRectangle(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
) {
    val right: Int get() = x + width
    val bottom: Int get() = y + height
}
