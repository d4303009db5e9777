package dev.melbevia.rift.ui.pointer.cursor

import java.awt.Cursor
import java.awt.Point
import java.awt.Toolkit
import java.awt.image.BufferedImage

/**
 * A cursor that draws nothing: one fully transparent pixel.
 */
fun getEmptyCursor(): Cursor =
    Toolkit.getDefaultToolkit().createCustomCursor(BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), Point(0, 0), "empty")
