/*
 * JNA structure that native code fills with a point's x and y as doubles.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Structure

@Structure.FieldOrder("x", "y")
internal class CGPoint : Structure() {
    @JvmField
    var x = 0.0

    @JvmField
    var y = 0.0
}
