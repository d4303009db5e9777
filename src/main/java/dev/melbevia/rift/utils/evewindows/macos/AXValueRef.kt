/*
 * Typed JNA handle for accessibility value objects, which carry a point or a size.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation

internal class AXValueRef : CoreFoundation.CFTypeRef {
    constructor() : super()
    constructor(pointer: Pointer) : super(pointer)
}
