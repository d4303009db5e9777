/*
 * Finds the overlay's own CoreGraphics window by matching this process id and the AWT window's
 * exact bounds, then lists the on-screen windows below it to learn the owner and layer of the
 * nearest one. Level and order changes go through objc_msgSend to the NSWindow with that number.
 * The number is looked up on the calling thread, but the message runs later on the main dispatch
 * queue, so these methods return before it takes effect. Off macOS every method does nothing or
 * returns nulls.
 */
package dev.melbevia.rift.overlay.window

import com.sun.jna.Callback
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation
import dev.melbevia.rift.utils.Platform
import dev.melbevia.rift.utils.evewindows.macos.MacCoreGraphics
import dev.melbevia.rift.utils.evewindows.macos.MacWindowDictionaryKeys
import java.awt.Window
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * macOS: reads the process id and level of the window right below the overlay [window], and sets the
 * overlay's level, front and attachment through the native calls (AppKit's, on its main thread). On
 * other systems it reads nothing, so [EveOverlayWindow] leaves the level alone.
 */
internal class WindowProbe(private val window: Window) {
    private val isMacOs = Platform.current == Platform.MacOs

    /** The owner process id and window layer of the window below the overlay; nulls when unknown. */
    fun getProcessIdAndLevel(): Pair<Int?, Int?> {
        val number = if (isMacOs) windowNumber() else null
        // CoreGraphics lists windows front to back, so the first entry below our window is the
        // nearest one; when our window is not found, both values are null.
        val below = number?.let { copyWindows(ON_SCREEN_BELOW_WINDOW or MacCoreGraphics.ExcludeDesktopElements, it).firstOrNull() }
        return below?.processId to below?.layer
    }

    /**
     * The level goes in as a Long to fill the NSInteger argument of setLevel:.
     */
    fun setLevel(level: Int) = onOverlay { send(it, "setLevel:", level.toLong()) }

    fun bringToFront() = onOverlay { send(it, "orderFrontRegardless") }

    /** Orders the overlay right above the macOS window [windowId]. */
    fun attachTo(windowId: Int) = onOverlay { send(it, "orderWindow:relativeTo:", NS_WINDOW_ABOVE, windowId.toLong()) }

    private class CoreGraphicsWindow(val number: Int, val processId: Int, val layer: Int, val x: Int, val y: Int, val width: Int, val height: Int)

    /** Our own on-screen window with the overlay's bounds. */
    private fun windowNumber(): Int? {
        val ownProcessId = ProcessHandle.current().pid().toInt()
        val bounds = window.bounds
        /**
         * Bounds must match exactly; when none of this process's windows does, the result is null
         * and every caller does nothing.
         */
        return copyWindows(ON_SCREEN_ONLY, MacCoreGraphics.NullWindowId).firstOrNull {
            it.processId == ownProcessId && it.x == bounds.x && it.y == bounds.y && it.width == bounds.width && it.height == bounds.height
        }?.number
    }

    private fun copyWindows(options: Int, relativeTo: Int): List<CoreGraphicsWindow> {
        // The copied array is ours to release under the Core Foundation copy rule, hence the
        // finally; values borrowed from it are turned into plain Ints before that release.
        val list = MacCoreGraphics.instance.CGWindowListCopyWindowInfo(options, relativeTo) ?: return emptyList()
        try {
            return (0 until list.count).mapNotNull { index ->
                val entry = CoreFoundation.CFDictionaryRef(list.getValueAtIndex(index))
                val bounds = entry.value(MacWindowDictionaryKeys.Bounds)?.let { CoreFoundation.CFDictionaryRef(it) }
                // Entries without a number or owner pid are dropped; a missing layer or bounds
                // field reads as 0.
                CoreGraphicsWindow(
                    number = entry.number(MacWindowDictionaryKeys.Number) ?: return@mapNotNull null,
                    processId = entry.number(MacWindowDictionaryKeys.OwnerPid) ?: return@mapNotNull null,
                    layer = entry.number(MacWindowDictionaryKeys.Layer) ?: 0,
                    x = bounds?.number(MacWindowDictionaryKeys.X) ?: 0,
                    y = bounds?.number(MacWindowDictionaryKeys.Y) ?: 0,
                    width = bounds?.number(MacWindowDictionaryKeys.Width) ?: 0,
                    height = bounds?.number(MacWindowDictionaryKeys.Height) ?: 0,
                )
            }
        } finally {
            list.release()
        }
    }

    private fun CoreFoundation.CFDictionaryRef.value(key: String): Pointer? {
        val cfKey = CoreFoundation.CFStringRef.createCFString(key)
        try {
            return getValue(cfKey)
        } finally {
            cfKey.release()
        }
    }

    /**
     * CFNumber values are read as double and truncated, so fractional bounds lose their fraction.
     */
    private fun CoreFoundation.CFDictionaryRef.number(key: String): Int? =
        value(key)?.let { CoreFoundation.CFNumberRef(it).doubleValue().toInt() }

    /** Runs [action] with the overlay's NSWindow on AppKit's main thread. */
    private fun onOverlay(action: (Pointer) -> Unit) {
        if (!isMacOs) return
        val number = windowNumber() ?: return
        // The action is queued, not awaited; if no NSWindow has that number by the time it runs,
        // the action is skipped.
        MainThread.run {
            val application = send(objc.objc_getClass("NSApplication"), "sharedApplication") ?: return@run
            send(application, "windowWithWindowNumber:", number.toLong())?.let(action)
        }
    }

    private interface ObjC : Library {
        fun objc_getClass(name: String): Pointer

        fun sel_registerName(name: String): Pointer
    }

    private interface Dispatch : Library {
        fun dispatch_async_f(queue: Pointer, context: Pointer?, work: Callback)
    }

    private fun interface DispatchFunction : Callback {
        fun invoke(context: Pointer?)
    }

    /** AppKit's main queue, which runs the queued actions one per dispatch. */
    private object MainThread {
        private val queue = ConcurrentLinkedQueue<() -> Unit>()
        /**
         * One shared callback, held in this field so it stays reachable while dispatch may call
         * it; each call polls one action, and since every run adds one action and one dispatch,
         * the serial main queue runs them in the order added.
         */
        private val work = DispatchFunction { queue.poll()?.invoke() }
        private val system by lazy { Native.load("System", Dispatch::class.java) }
        /**
         * The main queue is the exported _dispatch_main_q object itself, the value
         * dispatch_get_main_queue returns.
         */
        private val mainQueue by lazy { NativeLibrary.getInstance("System").getGlobalVariableAddress("_dispatch_main_q") }

        fun run(action: () -> Unit) {
            queue.add(action)
            system.dispatch_async_f(mainQueue, null, work)
        }
    }

    private companion object {
        const val ON_SCREEN_ONLY = 1
        const val ON_SCREEN_BELOW_WINDOW = 4
        const val NS_WINDOW_ABOVE = 1L

        val objc: ObjC by lazy { Native.load("objc", ObjC::class.java) }
        val msgSend by lazy { NativeLibrary.getInstance("objc").getFunction("objc_msgSend") }

        /**
         * Arguments follow the receiver and selector in objc_msgSend's order; the result is null
         * for void methods or a nil return.
         */
        fun send(receiver: Pointer, selector: String, vararg args: Any): Pointer? =
            msgSend.invokePointer(arrayOf(receiver, objc.sel_registerName(selector), *args))
    }
}
