/*
 * JNA binding to CoreGraphics, used to get the window list as a CFArray of dictionaries, one per
 * window.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.platform.mac.CoreFoundation

internal interface MacCoreGraphics : Library {
    fun CGWindowListCopyWindowInfo(options: Int, relativeToWindow: Int): CoreFoundation.CFArrayRef?

    companion object {
        const val NullWindowId = 0
        // Option bit for CGWindowListCopyWindowInfo; the null window id passed with it means no
        // reference window.
        const val ExcludeDesktopElements = 1 shl 4

        val instance: MacCoreGraphics = Native.load(
            "CoreGraphics",
            MacCoreGraphics::class.java,
        )
    }
}
