/*
 * Typed JNA handle for accessibility UI elements, so native calls can accept and return them.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation

internal class AXUIElementRef : CoreFoundation.CFTypeRef {
    constructor() : super()
    constructor(pointer: Pointer) : super(pointer)
}
