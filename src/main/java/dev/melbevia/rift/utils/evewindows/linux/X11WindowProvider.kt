/*
 * Finds EVE client windows on Linux and reports each one's character name, screen bounds, state
 * and focus. The first attempt talks to Xlib over JNA. It lists clients from _NET_CLIENT_LIST or
 * from a tree walk, then reads each window's title, geometry, frame extents and _NET_WM_STATE, and
 * converts the rectangles through the injected calculator. If no display opens or the native path
 * throws, it parses `wmctrl` and `xprop` output instead, which yields only estimated frames. Both
 * paths hash the same unpadded lowercase hex window id, so a window gets the same id whichever
 * path found it.
 */
package dev.melbevia.rift.utils.evewindows.linux

import com.sun.jna.NativeLong
import com.sun.jna.Pointer
import com.sun.jna.platform.unix.X11
import com.sun.jna.platform.unix.X11.Atom
import com.sun.jna.platform.unix.X11.AtomByReference
import com.sun.jna.platform.unix.X11.Display
import com.sun.jna.platform.unix.X11.Window
import com.sun.jna.platform.unix.X11.WindowByReference
import com.sun.jna.platform.unix.X11.XWindowAttributes
import com.sun.jna.ptr.IntByReference
import com.sun.jna.ptr.NativeLongByReference
import com.sun.jna.ptr.PointerByReference
import dev.melbevia.rift.utils.CommandRunner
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

class X11WindowProvider(
    private val runner: CommandRunner,
    private val converter: OverlayBoundsCalculator,
    private val filter: EveWindowTitleParser,
) : EveWindowsProvider {

    /**
     * Any display that opens returns the X11 result, even an empty Success. wmctrl is tried only
     * after the native query returned null or threw. A final environment check then tells a pure
     * Wayland session (WAYLAND_DISPLAY set, DISPLAY unset) apart from a plain connection failure.
     */
    override operator fun invoke(): EveWindowsResult {
        // LinkageError covers a missing or unloadable native X11 library
        val x11Result = try {
            queryX11()
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
        if (x11Result != null) return x11Result
        if (runner.isAvailable("wmctrl")) {
            return try {
                queryWmctrl()
            } catch (e: Exception) {
                // A failing wmctrl run is reported as an error rather than falling through to the
                // Wayland check. The message falls back to the exception's class name.
                EveWindowsResult.Error(e.message ?: e::class.java.simpleName)
            }
        }
        return if (System.getenv("WAYLAND_DISPLAY") != null && System.getenv("DISPLAY") == null) {
            EveWindowsResult.Unsupported("Native Wayland does not expose global window geometry")
        } else {
            EveWindowsResult.Error("Could not connect to X11 and wmctrl is not available")
        }
    }

    private fun queryX11(): EveWindowsResult? {
        val x11 = X11.INSTANCE
        // XOpenDisplay(null) uses the DISPLAY environment variable. A null here makes invoke move
        // on to wmctrl.
        val display = x11.XOpenDisplay(null) ?: return null
        try {
            val root = x11.XDefaultRootWindow(display)
            // Atoms are looked up with onlyIfExists, so each may be null when no client has
            // created it. Every use below tolerates that.
            val clientListAtom = x11.internAtom(display, "_NET_CLIENT_LIST")
            val activeAtom = x11.internAtom(display, "_NET_ACTIVE_WINDOW")
            val hiddenAtom = x11.internAtom(display, "_NET_WM_STATE_HIDDEN")
            // Prefers the window manager's managed-client list. When that atom or property is
            // missing or empty, it walks every descendant of the root instead, so non-client
            // windows must be rejected by the title parser.
            val windows = clientListAtom
                ?.let { atom -> x11.getLongListProperty(display, root, atom)?.map(::Window) }
                ?.takeIf { it.isNotEmpty() }
                ?: x11.getChildWindows(display, root)
            // _NET_ACTIVE_WINDOW holds a single window id. Its first element is compared with each
            // window's id to set isFocused.
            val activeWindowId = activeAtom?.let { atom -> (x11.getLongListProperty(display, root, atom) ?: emptyList()).firstOrNull() }
            // A window whose read throws is dropped, so one bad window cannot fail the whole
            // listing.
            val result = windows.mapNotNull { window ->
                try {
                    x11.buildWindowInfo(display, root, window, activeWindowId, hiddenAtom)
                } catch (e: Exception) {
                    null
                }
            }
            return EveWindowsResult.Success(result)
        } finally {
            // Closing in finally releases the connection even when a read throws.
            x11.XCloseDisplay(display)
        }
    }

    private fun X11.getChildWindows(display: Display, root: Window): List<Window> {
        val windows = ArrayList<Window>()
        // Starts with an empty visited set, so each call builds a fresh, duplicate-free
        // depth-first list that excludes the root itself.
        collectChildWindows(display, HashSet(), windows, root)
        return windows
    }

    private fun X11.buildWindowInfo(
        display: Display,
        root: Window,
        window: Window,
        activeWindowId: Long?,
        hiddenAtom: Atom?,
    ): EveWindow? {
        // Matching the title first means non-EVE windows cost no geometry queries.
        val title = getWindowTitle(display, window)
        val characterName = filter.parse(title) ?: return null
        val attributes = XWindowAttributes()
        // XGetWindowAttributes returns zero on failure. The width and height are this window's own
        // size, without any frame a reparenting window manager draws around it.
        if (XGetWindowAttributes(display, window, attributes) == 0) return null
        val xReference = IntByReference()
        val yReference = IntByReference()
        val child = WindowByReference()
        // Translating the window's origin (0,0) into root coordinates gives its absolute screen
        // position. The x and y in XWindowAttributes are relative to the parent, which is a frame
        // once the window is reparented.
        val translated = XTranslateCoordinates(
            display,
            window,
            root,
            0,
            0,
            xReference,
            yReference,
            child,
        )
        if (!translated) return null
        val content = ScreenRectangle(
            xReference.value,
            yReference.value,
            attributes.width,
            attributes.height,
        )
        val frameAtom = internAtom(display, "_NET_FRAME_EXTENTS")
        val extents = frameAtom?.let { getLongListProperty(display, window, it) } ?: emptyList()
        // _NET_FRAME_EXTENTS is ordered left, right, top, bottom. For example, content at (100,50)
        // sized 800x600 with extents [2,2,30,2] gives an outer rectangle at (98,20) sized 804x632.
        // Without extents, the frame equals the content and is marked Estimated.
        val outer = if (extents.size >= 4) {
            val left = extents[0].toInt()
            val right = extents[1].toInt()
            val top = extents[2].toInt()
            val bottom = extents[3].toInt()
            ScreenRectangle(
                content.x - left,
                content.y - top,
                content.width + left + right,
                content.height + top + bottom,
            )
        } else {
            content
        }
        // Both rectangles are converted to physical pixels, and the reported scale comes from the
        // content conversion.
        val contentPhysical = converter.convertBounds(content, CoordinateSpace.PhysicalPixels)
        val outerPhysical = converter.convertBounds(outer, CoordinateSpace.PhysicalPixels)
        val stateAtom = internAtom(display, "_NET_WM_STATE")
        val states = stateAtom?.let { getLongListProperty(display, window, it) } ?: emptyList()
        // _NET_WM_STATE is a list of atoms, so minimized means the hidden atom's id appears in it.
        // This check comes before map_state, so a minimized, unmapped window is reported as
        // Minimized rather than Hidden.
        val minimized = hiddenAtom != null && states.contains(hiddenAtom.toLong())
        val state = when {
            minimized -> EveWindowState.Minimized
            attributes.map_state != X11.IsViewable -> EveWindowState.Hidden
            else -> EveWindowState.Normal
        }
        // The hex form here (lowercase, no 0x, no leading zeros) matches what parseWmctrlLine
        // builds, so both paths hash a window to the same id.
        return EveWindow(
            // Unsigned so that high window ids do not format as negative hex
            id = StableHashing.hash("x11:${window.toLong().toULong().toString(16)}"),
            characterName = characterName,
            title = title,
            bounds = WindowBounds(
                frame = WindowBoundsMeasurement(
                    nativeBounds = outer,
                    overlayBounds = outerPhysical.bounds,
                    accuracy = if (extents.size >= 4) Accuracy.Exact else Accuracy.Estimated,
                ),
                content = WindowBoundsMeasurement(
                    nativeBounds = content,
                    overlayBounds = contentPhysical.bounds,
                    accuracy = Accuracy.Exact,
                ),
                scale = contentPhysical.scale,
            ),
            state = state,
            isFocused = activeWindowId != null && window.toLong() == activeWindowId,
        )
    }

    /**
     * Prefers the UTF-8 _NET_WM_NAME and falls back to the legacy name via XFetchName, returning
     * an empty string when neither is set. The fetched buffer belongs to Xlib and is freed after
     * being copied into a Kotlin string.
     */
    private fun X11.getWindowTitle(display: Display, window: Window): String {
        internAtom(display, "_NET_WM_NAME")?.let { atom ->
            val utf8 = internAtom(display, "UTF8_STRING")
            getStringProperty(display, window, atom, utf8)?.let { return it }
        }
        val reference = PointerByReference()
        if (XFetchName(display, window, reference) == 0 || reference.value == null) return ""
        return try {
            reference.value.getString(0)
        } finally {
            XFree(reference.value)
        }
    }

    /**
     * Xlib returns format-32 property data as an array of C longs, so items are read with a
     * NativeLong stride (8 bytes on 64-bit Linux) rather than 4. Any other format yields null. The
     * buffer is freed here, so callers only ever hold a copied list.
     */
    private fun X11.getLongListProperty(display: Display, window: Window, atom: Atom): List<Long>? {
        val value = getRawProperty(display, window, atom, null) ?: return null
        try {
            if (value.format != 32) return null
            return List(value.itemCount) { index ->
                value.pointer.getNativeLong(index.toLong() * NativeLong.SIZE).toLong()
            }
        } finally {
            XFree(value.pointer)
        }
    }

    /**
     * Requests the given type, accepts only 8-bit data, decodes itemCount bytes as UTF-8 and drops
     * trailing NUL terminators.
     */
    private fun X11.getStringProperty(display: Display, window: Window, atom: Atom, type: Atom?): String? {
        val value = getRawProperty(display, window, atom, type) ?: return null
        try {
            if (value.format != 8) return null
            return value.pointer
                .getByteArray(0, value.itemCount)
                .toString(Charsets.UTF_8)
                .trimEnd('\u0000')
        } finally {
            XFree(value.pointer)
        }
    }

    private fun X11.getRawProperty(
        display: Display,
        window: Window,
        atom: Atom,
        type: Atom?,
    ): PropertyValue? {
        val actualType = AtomByReference()
        val actualFormat = IntByReference()
        val itemCount = NativeLongByReference()
        val bytesAfter = NativeLongByReference()
        val propertyValue = PointerByReference()
        // Reads up to MAX_PROPERTY_LENGTH 32-bit units from offset 0 without deleting the
        // property. A null type becomes 0, which Xlib treats as AnyPropertyType.
        val status = XGetWindowProperty(
            display,
            window,
            atom,
            NativeLong(0),
            NativeLong(MAX_PROPERTY_LENGTH),
            false,
            type ?: Atom(XA_NO_ATOM),
            actualType,
            actualFormat,
            itemCount,
            bytesAfter,
            propertyValue,
        )
        val pointer = propertyValue.value
        // A missing property leaves the pointer null, so there is nothing to free. A buffer that
        // comes with a failing status is freed here. On success, ownership passes to the caller,
        // which must XFree it.
        if (pointer == null || pointer == Pointer.NULL) return null
        if (status != 0) {
            XFree(pointer)
            return null
        }
        return PropertyValue(
            pointer = pointer,
            format = actualFormat.value,
            itemCount = itemCount.value.toInt(),
        )
    }

    /**
     * xprop prints the active window id as the last space-separated token of its output, e.g.
     * `0x3a00003`. It is lowercased for comparison with the ids rebuilt in parseWmctrlLine.
     */
    private fun queryWmctrl(): EveWindowsResult {
        val activeHex = runner.run(
            "xprop",
            arrayOf("-root", "_NET_ACTIVE_WINDOW"),
            allowFailure = true,
        ).stdout.substringAfterLast(' ', "").trim().lowercase()
        // wmctrl -lpGx prints one line per managed window. Lines that fail to parse or whose title
        // does not match are skipped.
        val windows = runner.run("wmctrl", arrayOf("-lpGx")).stdout
            .lineSequence()
            .mapNotNull { line -> parseWmctrlLine(activeHex, line) }
            .toList()
        return EveWindowsResult.Success(windows)
    }

    /**
     * onlyIfExists = 1 means a lookup never creates atoms on the server. A returned None (0) is
     * mapped to null.
     */
    private fun X11.internAtom(display: Display, name: String): Atom? {
        val atom = X11Atoms.library.XInternAtom(display, name, 1)
        return atom?.takeIf { it.toLong() != 0L }
    }

    private fun X11.collectChildWindows(
        display: Display,
        visited: HashSet<Long>,
        windows: ArrayList<Window>,
        window: Window,
    ) {
        val root = WindowByReference()
        val parent = WindowByReference()
        val children = PointerByReference()
        val childCount = IntByReference()
        // XQueryTree returns zero on failure. With no children the list pointer may be null, and
        // then there is nothing to free.
        val status = XQueryTree(display, window, root, parent, children, childCount)
        if (status == 0) return
        val childList = children.value ?: return
        try {
            for (index in 0 until childCount.value) {
                val id = childList.getNativeLong(index.toLong() * NativeLong.SIZE).toLong()
                val child = Window(id)
                // visited.add returns false for an id already seen, so each window is listed and
                // descended into at most once. The walk is depth-first in the order XQueryTree
                // returns children.
                if (visited.add(child.toLong())) {
                    windows.add(child)
                    collectChildWindows(display, visited, windows, child)
                }
            }
        } finally {
            // Each id is copied into a Window before use, so freeing the array after the loop,
            // including all recursive calls, leaves nothing dangling.
            XFree(childList)
        }
    }

    internal fun parseWmctrlLine(activeHex: String, line: String): EveWindow? {
        // Splitting with limit 10 keeps a title that contains spaces intact in the last field. The
        // columns are id, desktop, pid, x, y, width, height, class, host, title.
        val parts = line.trim().split(WHITESPACE, limit = 10)
        if (parts.size < 10) return null
        val title = parts[9]
        // Non-EVE titles return null, and any non-numeric geometry field also rejects the line.
        val characterName = filter.parse(title) ?: return null
        val bounds = ScreenRectangle(
            x = parts[3].toIntOrNull() ?: return null,
            y = parts[4].toIntOrNull() ?: return null,
            width = parts[5].toIntOrNull() ?: return null,
            height = parts[6].toIntOrNull() ?: return null,
        )
        val physical = converter.convertBounds(bounds, CoordinateSpace.PhysicalPixels)
        // wmctrl pads ids to eight hex digits and xprop does not: 0x03a00003 is xprop's 0x3a00003.
        val hex = parts[0].removePrefix("0x").lowercase().trimStart('0')
        // Only geometry is known on this path, so state is always Normal, content is Unavailable
        // and the frame is Estimated. Re-adding 0x to the stripped id lets 0x03a00003 match
        // xprop's 0x3a00003 for focus.
        return EveWindow(
            id = StableHashing.hash("x11:$hex"),
            characterName = characterName,
            title = title,
            bounds = WindowBounds(
                frame = WindowBoundsMeasurement(bounds, physical.bounds, Accuracy.Estimated),
                content = WindowBoundsMeasurement(null, null, Accuracy.Unavailable),
                scale = physical.scale,
            ),
            state = EveWindowState.Normal,
            isFocused = "0x$hex" == activeHex,
        )
    }

    /**
     * Wraps an Xlib-owned buffer; whoever receives it must XFree the pointer.
     */
    private data class PropertyValue(
        val pointer: Pointer,
        val format: Int,
        val itemCount: Int,
    )

    companion object {
        private const val XA_NO_ATOM = 0L
        /**
         * Counted in 32-bit units as XGetWindowProperty expects, so at most 16 KiB of property
         * data is read per call.
         */
        private const val MAX_PROPERTY_LENGTH = 4096L
        private val WHITESPACE = Regex("\\s+")
    }
}
