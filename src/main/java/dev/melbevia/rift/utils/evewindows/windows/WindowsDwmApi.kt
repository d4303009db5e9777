/*
 * JNA binding to the Desktop Window Manager, used to read a window's extended frame bounds into a
 * RECT. The caller treats an HRESULT of 0 as success and otherwise falls back to GetWindowRect.
 */
package dev.melbevia.rift.utils.evewindows.windows

import com.sun.jna.Native
import com.sun.jna.Structure
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.win32.StdCallLibrary
import com.sun.jna.win32.W32APIOptions

internal interface WindowsDwmApi : StdCallLibrary {
    fun DwmGetWindowAttribute(window: WinDef.HWND, attribute: Int, value: Structure, valueSize: Int): WinNT.HRESULT

    companion object {
        const val ExtendedFrameBounds = 9

        val instance: WindowsDwmApi = Native.load(
            "dwmapi",
            WindowsDwmApi::class.java,
            W32APIOptions.DEFAULT_OPTIONS,
        )
    }
}
