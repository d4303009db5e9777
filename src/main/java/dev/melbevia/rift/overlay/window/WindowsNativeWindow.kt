/*
 * Win32 calls through JNA on the overlay's HWND: giving it an owner window, turning on the layered
 * style and reading its client size; the first two confirm their effect by reading the value back.
 */
package dev.melbevia.rift.overlay.window

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser
import java.awt.Window

// The native side of WindowsOverlayPolicy.

private const val GWL_HWNDPARENT = -8

/**
 * The HWND comes from the AWT window's native peer.
 */
private fun Window.hwnd() = WinDef.HWND(Native.getWindowPointer(this))

/**
 * Makes the game window that [eveWindowId] ("windows:<hex handle>") names the owner of the overlay,
 * which keeps the overlay above it; false when that window does not exist or does not own it.
 */
internal fun attachToGameWindow(window: Window, eveWindowId: String): Boolean {
    val target = parseWindowHandle(eveWindowId, "windows:")?.let { WinDef.HWND(Pointer.createConstant(it)) } ?: return false
    val user32 = User32.INSTANCE
    if (!user32.IsWindow(target)) return false
    val overlay = window.hwnd()
    // On a top-level window, GWL_HWNDPARENT sets the owner, not a parent; owned windows stay above
    // their owner.
    user32.SetWindowLongPtr(overlay, GWL_HWNDPARENT, target.pointer)
    return user32.GetWindow(overlay, WinDef.DWORD(WinUser.GW_OWNER.toLong())) == target
}

/**
 * Makes the overlay a layered window, which UpdateLayeredWindow draws; false when it did not become one.
 */
internal fun Window.makeLayered(): Boolean {
    val user32 = User32.INSTANCE
    val hwnd = hwnd()
    val style = user32.GetWindowLong(hwnd, WinUser.GWL_EXSTYLE)
    user32.SetWindowLong(hwnd, WinUser.GWL_EXSTYLE, style or WinUser.WS_EX_LAYERED)
    // Only the read-back counts, since SetWindowLong itself returns the previous style.
    return user32.GetWindowLong(hwnd, WinUser.GWL_EXSTYLE) and WinUser.WS_EX_LAYERED != 0
}

/**
 * The size of the overlay's client area in physical pixels; null when Windows cannot tell.
 */
internal fun Window.contentSize(): Pair<Int, Int>? {
    val rect = WinDef.RECT()
    if (!User32.INSTANCE.GetClientRect(hwnd(), rect)) return null
    // GetClientRect gives left and top as 0, so these differences are the width and height.
    return (rect.right - rect.left) to (rect.bottom - rect.top)
}
