/*
 * JNA structure that native code fills with a width and a height as doubles.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Structure

@Structure.FieldOrder("width", "height")
internal class CGSize : Structure() {
    @JvmField
    var width = 0.0

    @JvmField
    var height = 0.0
}
