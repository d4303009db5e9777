/*
 * Builds a geometry key from a window's overlay content rectangle, returning null when that
 * rectangle is absent.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.utils.evewindows.EveWindow

fun EveWindow.toOverlayGeometry(): OverlayWindowGeometryKey? {
    val rect = bounds.content.overlayBounds ?: return null
    return OverlayWindowGeometryKey(
        width = rect.width,
        height = rect.height,
        displayScale = bounds.scale,
        processId = processId,
    )
}
