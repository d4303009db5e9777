/*
 * Finds EVE client windows on Windows by enumerating top-level windows and keeping the visible
 * ones whose title the parser accepts. For each one it reads frame bounds, from DWM first and
 * GetWindowRect as a fallback, and client bounds mapped to screen coordinates. Both are converted
 * for the overlay as physical pixels. Focus is a comparison with the foreground window, read once
 * before enumeration, and each window's id is a hash of its handle value.
 */
package dev.melbevia.rift.utils.evewindows.windows

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import dev.melbevia.rift.utils.evewindows.Accuracy
import dev.melbevia.rift.utils.evewindows.CoordinateSpace
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.StableHashing
import dev.melbevia.rift.utils.evewindows.WindowBounds
import dev.melbevia.rift.utils.evewindows.WindowBoundsMeasurement
import dev.melbevia.rift.utils.evewindows.EveWindowState

class WindowsGetEveWindowsUseCase(
    private val boundsConverter: OverlayBoundsCalculator,
    private val eveWindowTitleParser: EveWindowTitleParser,
) : EveWindowsProvider {

    /**
     * Both ordinary exceptions and LinkageError become Error here, whereas the macOS provider
     * reports library failures as Unsupported.
     */
    override fun invoke(): EveWindowsResult {
        return try {
            getWindows()
        } catch (exception: Exception) {
            EveWindowsResult.Error(exception.message ?: exception::class.java.simpleName)
        } catch (error: LinkageError) {
            EveWindowsResult.Error(error.message ?: error::class.java.simpleName)
        }
    }

    private fun getWindows(): EveWindowsResult {
        // Read once before enumeration, so every window in a pass is compared against the same
        // handle; it may be null.
        val foreground = User32.INSTANCE.GetForegroundWindow()
        val windows = mutableListOf<EveWindow>()
        val success = User32.INSTANCE.EnumWindows({ hwnd, _ ->
            try {
                getEveWindow(hwnd, foreground)?.let(windows::add)
            } catch (exception: Exception) {
                // Windows that can't be inspected are skipped
            }
            // Returning true keeps enumeration going, so one failing window doesn't stop the rest.
            true
        }, null)

        return if (success) {
            EveWindowsResult.Success(windows)
        } else {
            // Windows collected before the failure are discarded; only the error code is reported.
            EveWindowsResult.Error("EnumWindows failed with error ${Native.getLastError()}")
        }
    }

    private fun getEveWindow(hwnd: WinDef.HWND, foreground: WinDef.HWND?): EveWindow? {
        // Invisible windows are skipped before their title is read.
        if (User32.INSTANCE.IsWindowVisible(hwnd) == false) return null
        val title = getWindowTitle(hwnd)
        val info = eveWindowTitleParser.parse(title) ?: return null
        val frameBounds = getFrameBounds(hwnd) ?: return null
        // A null result leads to an Unavailable content measurement with both rectangles null.
        val contentBounds = getClientBounds(hwnd)
        val outerBounds = boundsConverter.convertBounds(frameBounds.bounds, CoordinateSpace.PhysicalPixels)
        val innerBounds = contentBounds?.let {
            boundsConverter.convertBounds(it, CoordinateSpace.PhysicalPixels)
        }
        val contentMeasurement = if (contentBounds != null && innerBounds != null) {
            WindowBoundsMeasurement(contentBounds, innerBounds.bounds, Accuracy.Exact)
        } else {
            WindowBoundsMeasurement(null, null, Accuracy.Unavailable)
        }

        return EveWindow(
            id = StableHashing.hash("windows:${Pointer.nativeValue(hwnd.pointer).toULong().toString(16)}"),
            characterName = info,
            title = title,
            bounds = WindowBounds(
                frame = WindowBoundsMeasurement(frameBounds.bounds, outerBounds.bounds, frameBounds.accuracy),
                content = contentMeasurement,
                scale = innerBounds?.scale ?: outerBounds.scale,
            ),
            state = if (WindowsUser32.instance.IsIconic(hwnd)) EveWindowState.Minimized else EveWindowState.Normal,
            isFocused = hwnd == foreground,
        )
    }

    /**
     * The buffer has one extra slot for the terminating null, at which Native.toString stops. An
     * untitled window or a failed read gives an empty string, which is still passed to the parser.
     */
    private fun getWindowTitle(window: WinDef.HWND): String {
        val length = User32.INSTANCE.GetWindowTextLength(window)
        if (length <= 0) return ""
        val buffer = CharArray(length + 1)
        val read = User32.INSTANCE.GetWindowText(window, buffer, buffer.size)
        if (read <= 0) return ""
        return Native.toString(buffer)
    }

    /**
     * DWM extended frame bounds count as Exact. If that call fails, GetWindowRect is used and
     * marked Estimated. If both fail, the window is dropped.
     */
    private fun getFrameBounds(window: WinDef.HWND): NativeBounds? {
        val rect = WinDef.RECT()
        val result = WindowsDwmApi.instance.DwmGetWindowAttribute(
            window = window,
            attribute = WindowsDwmApi.ExtendedFrameBounds,
            value = rect,
            valueSize = rect.size(),
        )
        if (result.toInt() == 0) return NativeBounds(rect.toScreenRectangle(), Accuracy.Exact)

        if (!User32.INSTANCE.GetWindowRect(window, rect)) return null
        return NativeBounds(rect.toScreenRectangle(), Accuracy.Estimated)
    }

    /**
     * Both client corners are mapped through ClientToScreen, so width and height come out in
     * screen units. Example: client (0,0,800,600) with the client origin at screen (10,31) gives
     * (10,31,800,600).
     */
    private fun getClientBounds(hwnd: WinDef.HWND): ScreenRectangle? {
        val client = WinDef.RECT()
        if (!User32.INSTANCE.GetClientRect(hwnd, client)) return null

        // Convert (0,0)-(width,height) to screen coordinates.
        val origin = WinDef.POINT(client.left, client.top)
        val opposite = WinDef.POINT(client.right, client.bottom)
        if (!WindowsUser32.instance.ClientToScreen(hwnd, origin)) return null
        if (!WindowsUser32.instance.ClientToScreen(hwnd, opposite)) return null

        return ScreenRectangle(
            x = origin.x,
            y = origin.y,
            width = opposite.x - origin.x,
            height = opposite.y - origin.y,
        )
    }

    /**
     * Converts RECT edges to origin plus size; for example, left 10 and right 810 give width 800.
     */
    private fun WinDef.RECT.toScreenRectangle() = ScreenRectangle(
        x = left,
        y = top,
        width = right - left,
        height = bottom - top,
    )

    private data class NativeBounds(
        val bounds: ScreenRectangle,
        val accuracy: Accuracy,
    )
}
