package dev.melbevia.rift.utils.evewindows.macos

import dev.melbevia.rift.utils.evewindows.ScreenRectangle

/**
 * Picks the largest rectangle inside the frame that is large enough to be the window's content area.
 */
internal fun selectMacContentBounds(
    frame: ScreenRectangle,
    screenBounds: Sequence<ScreenRectangle>,
): ScreenRectangle? {
    // Keeps a rectangle strictly inside the frame, at most 40 px narrower, ending within 40 px of
    // the frame bottom, starting at most 100 px below the frame top, and covering at least half
    // the frame area. Areas use Long so large sizes can't overflow Int. Null when nothing
    // qualifies.
    return screenBounds
        .filter { bounds ->
            bounds != frame && bounds.x >= frame.x && bounds.y >= frame.y &&
                bounds.right <= frame.right && bounds.bottom <= frame.bottom
        }
        .filter { bounds ->
            bounds.width >= (frame.width - 40) && bounds.bottom >= (frame.bottom - 40) &&
                bounds.y - frame.y <= 100
        }
        .filter { bounds -> bounds.width.toLong() * bounds.height >= frame.width.toLong() * frame.height / 2 }
        .maxByOrNull { bounds -> bounds.width.toLong() * bounds.height }
}

/**
 * Estimates the content area by removing a title bar whose height is derived from the
 * vertical position and size of the given button rectangles.
 */
internal fun estimateMacContentBoundsFromTitleBar(
    frame: ScreenRectangle,
    buttonBounds: List<ScreenRectangle>,
): ScreenRectangle? {
    // Treats a button as vertically centred in the title bar, so height is twice its top offset
    // plus its own height: offset 4 and height 14 give 22. The first value in 16..80 and under a
    // quarter of the frame height wins; null if none does.
    val titleBarHeight = buttonBounds.asSequence()
        .filter { bounds -> bounds.width > 0 && bounds.height > 0 }
        .filter { bounds -> bounds.x >= frame.x && bounds.right <= frame.right }
        .filter { bounds -> bounds.y >= frame.y && bounds.bottom <= frame.bottom }
        .map { bounds -> ((bounds.y - frame.y) * 2) + bounds.height }
        .firstOrNull { height -> height in 16..80 && height < frame.height / 4 }
        ?: return null

    return ScreenRectangle(
        x = frame.x,
        y = frame.y + titleBarHeight,
        width = frame.width,
        height = frame.height - titleBarHeight,
    )
}
