/*
 * JNA binding to the macOS accessibility functions in ApplicationServices, loaded once through the
 * companion's instance. Callers check trust first, create an application element from a process
 * id, copy attributes from it, and unpack point and size values into JNA structures.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation
import com.sun.jna.ptr.PointerByReference

internal interface MacApplicationServices : Library {
    fun AXIsProcessTrusted(): Boolean
    fun AXUIElementCreateApplication(processId: Int): AXUIElementRef?
    fun AXUIElementCopyAttributeValue(
        element: AXUIElementRef,
        attribute: CoreFoundation.CFStringRef,
        value: PointerByReference,
    ): Int

    fun AXValueGetValue(value: AXValueRef, type: Int, output: Pointer): Boolean

    companion object {
        /**
         * AXUIElementCopyAttributeValue returns this status when it has stored a value in the
         * reference.
         */
        const val Success = 0
        const val PointValueType = 1
        const val SizeValueType = 2

        val instance: MacApplicationServices = Native.load(
            "ApplicationServices",
            MacApplicationServices::class.java,
        )
    }
}
