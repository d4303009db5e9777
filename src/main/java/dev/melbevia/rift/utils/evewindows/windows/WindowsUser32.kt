/*
 * Binds the user32 functions this provider calls directly. ClientToScreen rewrites the passed
 * POINT in place and returns false on failure. IsIconic reports whether a window is minimized.
 */
package dev.melbevia.rift.utils.evewindows.windows

import com.sun.jna.Native
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.win32.StdCallLibrary
import com.sun.jna.win32.W32APIOptions

internal interface WindowsUser32 : StdCallLibrary {
    fun ClientToScreen(window: WinDef.HWND, point: WinDef.POINT): Boolean
    fun IsIconic(window: WinDef.HWND): Boolean
    fun GetDpiForWindow(window: WinDef.HWND): Int

    companion object {
        val instance: WindowsUser32 = Native.load(
            "user32",
            WindowsUser32::class.java,
            W32APIOptions.DEFAULT_OPTIONS,
        )
    }
}
