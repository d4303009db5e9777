package dev.melbevia.rift.overlay.window;

import androidx.compose.ui.input.pointer.AwtCursor;
import androidx.compose.ui.input.pointer.PointerIcon;

import java.awt.Cursor;

/**
 * Maps Compose pointer icons to AWT cursors, falling back to the default cursor.
 */
final class PointerIconCursors {
    static Cursor toAwtCursor(PointerIcon icon) {
        // Null or any icon that isn't an AwtCursor yields the default cursor.
        return icon instanceof AwtCursor cursor ? cursor.getCursor() : Cursor.getDefaultCursor();
    }
}
