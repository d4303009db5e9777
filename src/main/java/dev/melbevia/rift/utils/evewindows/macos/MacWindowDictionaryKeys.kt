/*
 * Keys read from each CoreGraphics window dictionary; X, Y, Width and Height are looked up inside
 * the nested bounds dictionary.
 */
package dev.melbevia.rift.utils.evewindows.macos

internal object MacWindowDictionaryKeys {
    const val Number = "kCGWindowNumber"
    const val OwnerPid = "kCGWindowOwnerPID"
    const val Layer = "kCGWindowLayer"
    const val Bounds = "kCGWindowBounds"
    const val IsOnscreen = "kCGWindowIsOnscreen"
    const val X = "X"
    const val Y = "Y"
    const val Width = "Width"
    const val Height = "Height"
}
