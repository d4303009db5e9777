/*
 * Builds an off-screen 32-bit DIB selected into a memory device context, wraps its bits in a Skia
 * surface, and pushes them to a layered window with per-pixel alpha on each update call. The
 * constructor acquires the DC, the DIB and the selection in that order, and on any failure it
 * releases what it already holds before throwing. close releases them in reverse order. update
 * only draws while the overlay window is owned by the window whose handle was parsed from
 * eveWindowId.
 */
package dev.melbevia.rift.overlay.window

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.win32.GDI32
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinGDI
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.platform.win32.WinUser
import com.sun.jna.ptr.PointerByReference
import io.github.oshai.kotlinlogging.KotlinLogging
import java.awt.Window
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.Surface

private val logger = KotlinLogging.logger {}

internal class LayeredWindowSurface(
    window: Window,
    eveWindowId: String,
    private val width: Int,
    private val height: Int,
) : AutoCloseable {
    private val user32 = User32.INSTANCE
    private val gdi32 = GDI32.INSTANCE
    private val window = WinDef.HWND(Native.getWindowPointer(window))
    /**
     * Null when eveWindowId lacks the windows: prefix or the rest is not valid hex; in that case
     * isAttached is false and update never draws.
     */
    private val target = parseWindowHandle(eveWindowId, "windows:")?.let { WinDef.HWND(Pointer.createConstant(it)) }
    private val memoryDc = gdi32.CreateCompatibleDC(null) ?: error("Could not create overlay memory DC")
    private val origin = WinDef.POINT(0, 0)
    private val size = WinUser.SIZE(width, height)
    /**
     * Over blending with source alpha and full constant alpha, so per-pixel alpha alone decides
     * transparency; this needs premultiplied pixels, which the Skia surface produces.
     */
    private val blend = WinUser.BLENDFUNCTION().apply {
        BlendOp = 0
        BlendFlags = 0
        SourceConstantAlpha = 255.toByte()
        AlphaFormat = 1
    }
    private val bitmap: WinDef.HBITMAP
    private val previousObject: WinNT.HANDLE
    val surface: Surface

    init {
        val header = WinGDI.BITMAPINFO(1).apply {
            bmiHeader.biWidth = width
            // A negative height makes the DIB top-down, so row 0 sits at the lowest address, as
            // the Skia surface expects.
            bmiHeader.biHeight = -height
            bmiHeader.biPlanes = 1
            bmiHeader.biBitCount = 32
            bmiHeader.biCompression = WinGDI.BI_RGB
            bmiHeader.biSizeImage = width * height * 4
        }
        val bits = PointerByReference()
        val createdBitmap = gdi32.CreateDIBSection(null, header, 0, bits, null, 0)
        if (createdBitmap == null || bits.value == null) {
            gdi32.DeleteDC(memoryDc)
            error("Could not create overlay DIB (Windows error ${Native.getLastError()})")
        }
        bitmap = createdBitmap
        // Keeps the previous object so close can restore it, since GDI should not delete a bitmap
        // still selected into a DC.
        previousObject = gdi32.SelectObject(memoryDc, bitmap)
            ?: run {
                gdi32.DeleteObject(bitmap)
                gdi32.DeleteDC(memoryDc)
                error("Could not select overlay DIB (Windows error ${Native.getLastError()})")
            }

        try {
            // A stride of width * 4 matches the DIB, whose 32-bit rows need no padding.
            surface = Surface.makeRasterDirect(
                ImageInfo.makeS32(width, height, ColorAlphaType.PREMUL),
                Pointer.nativeValue(bits.value),
                width * 4,
            )
        } catch (t: Throwable) {
            gdi32.SelectObject(memoryDc, previousObject)
            gdi32.DeleteObject(bitmap)
            gdi32.DeleteDC(memoryDc)
            throw t
        }
    }

    /**
     * True only when both windows still exist and the overlay's owner is target.
     */
    fun isAttached(): Boolean {
        val owner = target ?: return false
        return user32.IsWindow(owner) && user32.IsWindow(window) &&
            user32.GetWindow(window, WinDef.DWORD(WinUser.GW_OWNER.toLong())) == owner
    }

    fun update(): Boolean {
        if (!isAttached()) return false
        if (!user32.UpdateLayeredWindow(window, null, null, size, memoryDc, origin, 0, blend, WinUser.ULW_ALPHA)) {
            logger.error { lastErrorMessage() }
            return false
        }
        return true
    }

    override fun close() {
        surface.close()
        gdi32.SelectObject(memoryDc, previousObject)
        gdi32.DeleteObject(bitmap)
        gdi32.DeleteDC(memoryDc)
    }

    private fun lastErrorMessage() = "Could not update overlay (Windows error ${Native.getLastError()})"
}
