/*
 * Finds EVE client windows on macOS by joining the CoreGraphics window list, which supplies window
 * numbers, layers, on-screen flags and bounds, with each process's accessibility tree, which
 * supplies titles, frames and minimized, full-screen and focus state. invoke checks permission,
 * getWindows groups the CoreGraphics list by owning process, and each process's accessibility
 * windows are filtered by the title parser and paired with the nearest unclaimed CoreGraphics
 * window. One set of claimed ids spans the whole pass, so no CoreGraphics window is paired twice.
 * Objects from Copy or Create calls, and explicitly retained elements, are released in finally
 * blocks.
 */
package dev.melbevia.rift.utils.evewindows.macos

import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation
import com.sun.jna.platform.mac.CoreFoundation.CFArrayRef
import com.sun.jna.platform.mac.CoreFoundation.CFBooleanRef
import com.sun.jna.platform.mac.CoreFoundation.CFDictionaryRef
import com.sun.jna.platform.mac.CoreFoundation.CFNumberRef
import com.sun.jna.platform.mac.CoreFoundation.CFStringRef
import com.sun.jna.platform.mac.CoreFoundation.CFTypeRef
import com.sun.jna.ptr.PointerByReference
import dev.melbevia.rift.utils.evewindows.Accuracy
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import dev.melbevia.rift.utils.evewindows.CoordinateSpace
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.StableHashing
import dev.melbevia.rift.utils.evewindows.WindowBounds
import dev.melbevia.rift.utils.evewindows.WindowBoundsMeasurement
import dev.melbevia.rift.utils.evewindows.EveWindowState
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Between calls, the only state kept is the lazily loaded libraries and the own pid; each invoke
 * builds a fresh snapshot.
 */
class MacGetEveWindowsUseCase(
    private val boundsConverter: OverlayBoundsCalculator,
    private val eveWindowTitleParser: EveWindowTitleParser,
) : EveWindowsProvider {

    /**
     * The libraries load lazily, so a missing or unbindable library first fails inside invoke's
     * try block instead of at construction.
     */
    private val accessibility by lazy { MacApplicationServices.instance }
    private val coreGraphics by lazy { MacCoreGraphics.instance }
    private val coreFoundation by lazy { CoreFoundation.INSTANCE }
    /**
     * getWindows drops the whole group for this pid, so this program's own windows never appear in
     * the result.
     */
    private val ownProcessId = ProcessHandle.current().pid().toInt()

    /**
     * An untrusted process gets NotTrusted rather than an empty Success. Ordinary exceptions
     * become Error. LinkageError, which includes a library that can't be loaded or a function that
     * can't be bound, becomes Unsupported.
     */
    override fun invoke(): EveWindowsResult = try {
        if (!accessibility.AXIsProcessTrusted()) {
            EveWindowsResult.NotTrusted
        } else {
            getWindows()
        }
    } catch (exception: Exception) {
        EveWindowsResult.Error(exception.message ?: exception.javaClass.simpleName)
    } catch (exception: LinkageError) {
        EveWindowsResult.Unsupported(exception.message ?: exception.javaClass.simpleName)
    }

    private fun getWindows(): EveWindowsResult {
        // The list is read once per pass and grouped by owner pid, so an application element is
        // created only once even when that application owns several windows.
        val coreGraphicsWindows = getCoreGraphicsWindows()
        // Holds the CoreGraphics ids already paired with an accessibility window; it is shared by
        // every process in the pass.
        val coreGraphicsWindowIds = mutableSetOf<Int>()
        val windows = coreGraphicsWindows
            .groupBy { it.processId }
            .flatMap { (processId, coreGraphicsWindows) ->
                if (processId == ownProcessId) {
                    emptyList()
                } else {
                    getEveWindowsForProcess(processId, coreGraphicsWindows, coreGraphicsWindowIds)
                }
            }
        return EveWindowsResult.Success(windows)
    }

    /**
     * Returns the parser-accepted windows of one process. A failure to read the window list drops
     * the whole process. A failure during the focus lookup loses only the focus state. A failure
     * on one window drops only that window.
     */
    private fun getEveWindowsForProcess(
        processId: Int,
        coreGraphicsWindows: List<CoreGraphicsWindow>,
        matchedWindowIds: MutableSet<Int>,
    ): List<EveWindow> {
        // A null element has nothing to release, so this return sits before the try.
        val application = accessibility.AXUIElementCreateApplication(processId) ?: return emptyList()
        return try {
            val accessibilityWindows = try {
                getAccessibilityWindows(application)
            } catch (_: Exception) {
                // This return still runs the outer finally, so the application element is
                // released.
                return emptyList()
            }
            val focusedWindow = try {
                // The focused window is read only from the frontmost application, so background
                // applications never report a focused window.
                if (getBooleanAttribute(application, MacAccessibilityAttributes.Frontmost) == true) {
                    // The copied pointer is owned here and is released in the inner finally, after
                    // every window has been compared against it.
                    copyAttribute(application, MacAccessibilityAttributes.FocusedWindow)?.let(::AXUIElementRef)
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            }
            try {
                accessibilityWindows.mapNotNull { accessibilityWindow ->
                    try {
                        getEveWindow(
                            ref = accessibilityWindow,
                            processId = processId,
                            coreGraphicsWindows = coreGraphicsWindows,
                            matchedWindowIds = matchedWindowIds,
                            focusedWindow = focusedWindow,
                        )
                    } catch (_: Exception) {
                        null
                    } finally {
                        // Each element was retained in getAccessibilityWindows, so it is released
                        // here whether it produced a window, returned null or threw.
                        accessibilityWindow.release()
                    }
                }
            } finally {
                focusedWindow?.release()
            }
        } finally {
            application.release()
        }
    }

    /**
     * Builds one EveWindow, or returns null when the title is missing, the parser rejects it or
     * the frame can't be read. The title is checked before any bounds work, so a non-EVE window
     * costs one attribute read and never claims a CoreGraphics id.
     */
    private fun getEveWindow(
        ref: AXUIElementRef,
        processId: Int,
        coreGraphicsWindows: List<CoreGraphicsWindow>,
        matchedWindowIds: MutableSet<Int>,
        focusedWindow: AXUIElementRef?,
    ): EveWindow? {
        val title = getStringAttribute(ref, MacAccessibilityAttributes.Title) ?: return null
        val characterName = eveWindowTitleParser.parse(title) ?: return null
        val nativeBounds = getBounds(ref) ?: return null
        val matchedCoreGraphicsWindow = matchCoreGraphicsWindow(nativeBounds, coreGraphicsWindows, matchedWindowIds)
        val nativeConversion = boundsConverter.convertBounds(nativeBounds, CoordinateSpace.LogicalPoints)
        val clientBounds = getClientBounds(ref, nativeBounds)
        val overlayConversion = clientBounds.bounds?.let {
            boundsConverter.convertBounds(it, CoordinateSpace.LogicalPoints)
        }
        // The elements are compared with CFEqual, not by reference, because the listed window and
        // the focused window come from separate copy calls.
        val isFocused = focusedWindow?.let { coreFoundation.CFEqual(ref, it) } == true
        val isMinimized = getBooleanAttribute(ref, MacAccessibilityAttributes.Minimized) == true
        // An unmatched window counts as onscreen; the window becomes Hidden only when it matched a
        // CoreGraphics window whose flag is false.
        val isOnscreen = matchedCoreGraphicsWindow?.isOnscreen != false
        // With a match, the CoreGraphics window number is the identity. Without one, the pid and
        // the title's hash are used, so a title change then yields a new id.
        val stableIdentity = matchedCoreGraphicsWindow?.let { "macos:${it.id}" }
            ?: "macos:$processId:${title.hashCode()}"
        return EveWindow(
            id = StableHashing.hash(stableIdentity),
            characterName = characterName,
            title = title,
            bounds = WindowBounds(
                frame = WindowBoundsMeasurement(
                    nativeBounds = nativeBounds,
                    overlayBounds = nativeConversion.bounds,
                    accuracy = Accuracy.Exact,
                ),
                content = WindowBoundsMeasurement(
                    nativeBounds = clientBounds.bounds,
                    overlayBounds = overlayConversion?.bounds,
                    accuracy = clientBounds.accuracy,
                ),
                scale = overlayConversion?.scale ?: nativeConversion.scale,
            ),
            state = when {
                // Minimized takes precedence over Hidden when both apply.
                isMinimized -> EveWindowState.Minimized
                !isOnscreen -> EveWindowState.Hidden
                else -> EveWindowState.Normal
            },
            isFocused = isFocused,
            processId = processId,
            windowLayer = matchedCoreGraphicsWindow?.layer,
        )
    }

    /**
     * Picks the unclaimed window with the smallest summed difference and accepts it only when that
     * sum is 12 or less. Example: frame (100,200,800,600) against (102,198,800,606) gives
     * 2+2+0+6=10, a match; a sum of 13 is rejected. On a tie, minByOrNull keeps the first
     * candidate in list order. A match is added to matchedWindowIds, so later calls skip it.
     */
    internal fun matchCoreGraphicsWindow(
        nativeBounds: ScreenRectangle,
        coreGraphicsWindows: List<CoreGraphicsWindow>,
        matchedWindowIds: MutableSet<Int>,
    ): CoreGraphicsWindow? {
        val matchedCoreGraphicsWindow = coreGraphicsWindows
            .asSequence()
            .filter { it.id !in matchedWindowIds }
            .minByOrNull { getBoundsDifference(nativeBounds, it.bounds) }
            ?.takeIf { getBoundsDifference(nativeBounds, it.bounds) <= BOUNDS_MATCH_TOLERANCE }
        matchedCoreGraphicsWindow?.let { matchedWindowIds += it.id }
        return matchedCoreGraphicsWindow
    }

    /**
     * Keeps only entries that have a layer, a number, an owner pid and all four bounds values; any
     * missing key drops that entry alone. Bounds are rounded to whole numbers. A missing on-screen
     * flag is read as false, so such a window, once matched, is reported as Hidden.
     */
    private fun getCoreGraphicsWindows(): List<CoreGraphicsWindow> {
        val windowList = coreGraphics.CGWindowListCopyWindowInfo(
            MacCoreGraphics.ExcludeDesktopElements,
            MacCoreGraphics.NullWindowId,
        ) ?: return emptyList()
        return try {
            (0 until windowList.count).mapNotNull { index ->
                val dictionary = CFDictionaryRef(windowList.getValueAtIndex(index))
                val layer = getNumber(dictionary, MacWindowDictionaryKeys.Layer)?.toInt() ?: return@mapNotNull null
                val windowId = getNumber(dictionary, MacWindowDictionaryKeys.Number)?.toInt() ?: return@mapNotNull null
                val processId = getNumber(dictionary, MacWindowDictionaryKeys.OwnerPid)?.toInt() ?: return@mapNotNull null
                val boundsDictionary = getDictionary(dictionary, MacWindowDictionaryKeys.Bounds) ?: return@mapNotNull null
                val bounds = ScreenRectangle(
                    x = getNumber(boundsDictionary, MacWindowDictionaryKeys.X)?.roundToInt() ?: return@mapNotNull null,
                    y = getNumber(boundsDictionary, MacWindowDictionaryKeys.Y)?.roundToInt() ?: return@mapNotNull null,
                    width = getNumber(boundsDictionary, MacWindowDictionaryKeys.Width)?.roundToInt() ?: return@mapNotNull null,
                    height = getNumber(boundsDictionary, MacWindowDictionaryKeys.Height)?.roundToInt() ?: return@mapNotNull null,
                )
                CoreGraphicsWindow(
                    id = windowId,
                    processId = processId,
                    layer = layer,
                    bounds = bounds,
                    isOnscreen = getBoolean(dictionary, MacWindowDictionaryKeys.IsOnscreen) ?: false,
                )
            }
        } finally {
            windowList.release()
        }
    }

    /**
     * Elements fetched with getValueAtIndex belong to the array, so each one is retained before
     * the array is released. The caller must release every element returned.
     */
    private fun getAccessibilityWindows(application: AXUIElementRef): List<AXUIElementRef> {
        val windowArray = copyAttribute(application, MacAccessibilityAttributes.Windows) ?: return emptyList()
        val array = CFArrayRef(windowArray)
        return try {
            (0 until array.count).map { index ->
                AXUIElementRef(array.getValueAtIndex(index)).also { it.retain() }
            }
        } finally {
            array.release()
        }
    }

    /**
     * Copies position and size as AXValues and unpacks them into CGPoint and CGSize. If the size
     * is missing, the already copied position is released before returning. If an unpack fails,
     * null is returned and the finally block still releases both values.
     */
    private fun getBounds(ref: AXUIElementRef): ScreenRectangle? {
        val positionValue = copyAttribute(ref, MacAccessibilityAttributes.Position) ?: return null
        val sizeValue = copyAttribute(ref, MacAccessibilityAttributes.Size) ?: run {
            CFTypeRef(positionValue).release()
            return null
        }
        return try {
            val point = CGPoint()
            val size = CGSize()
            val hasPosition = accessibility.AXValueGetValue(AXValueRef(positionValue), MacApplicationServices.PointValueType, point.pointer)
            val hasSize = accessibility.AXValueGetValue(AXValueRef(sizeValue), MacApplicationServices.SizeValueType, size.pointer)
            if (!hasPosition || !hasSize) {
                return null
            }
            // read() copies the native memory into the Kotlin fields; without it, all four fields
            // would stay 0.0.
            point.read()
            size.read()
            ScreenRectangle(
                x = point.x.roundToInt(),
                y = point.y.roundToInt(),
                width = size.width.roundToInt(),
                height = size.height.roundToInt(),
            )
        } finally {
            CFTypeRef(positionValue).release()
            CFTypeRef(sizeValue).release()
        }
    }

    /**
     * Tries strategies in order. A full-screen window yields the whole frame as Exact. Next come
     * descendants under Contents, then under Children, then a title bar inferred from the window
     * buttons, all Estimated. If there are no buttons and the frame is non-empty, the whole frame
     * is returned as Estimated. Otherwise the result is Unavailable.
     */
    private fun getClientBounds(ref: AXUIElementRef, bounds: ScreenRectangle): ClientBounds {
        if (getBooleanAttribute(ref, MacAccessibilityAttributes.FullScreen) == true) {
            return ClientBounds(bounds, Accuracy.Exact)
        }
        for (attribute in listOf(MacAccessibilityAttributes.Contents, MacAccessibilityAttributes.Children)) {
            val contentBounds = getContentBounds(ref, bounds, attribute)
            if (contentBounds != null) {
                return ClientBounds(contentBounds, Accuracy.Estimated)
            }
        }
        // Each button is copied, measured with getBounds and released; a button that is absent or
        // has no readable bounds is dropped.
        val titleBarElements = listOf(MacAccessibilityAttributes.CloseButton, MacAccessibilityAttributes.MinimizeButton, MacAccessibilityAttributes.ZoomButton)
            .mapNotNull { attribute ->
                copyAttribute(ref, attribute)?.let { pointer ->
                    try {
                        getBounds(AXUIElementRef(pointer))
                    } finally {
                        CFTypeRef(pointer).release()
                    }
                }
            }
        estimateMacContentBoundsFromTitleBar(bounds, titleBarElements)?.let {
            return ClientBounds(it, Accuracy.Estimated)
        }
        // Reached only when no button gave a usable title bar. With no buttons at all the whole
        // frame counts as content, but if buttons exist and none fits, the content is reported
        // unavailable.
        if (titleBarElements.isEmpty() && bounds.width > 0 && bounds.height > 0) {
            return ClientBounds(bounds, Accuracy.Estimated)
        }
        return ClientBounds(null, Accuracy.Unavailable)
    }

    /**
     * Collects the bounds of every element in the attribute's array and of their descendants, then
     * lets selectMacContentBounds choose. The sequence is lazy, but maxByOrNull consumes it fully
     * inside the try, so the array is still alive while it is read.
     */
    private fun getContentBounds(
        ref: AXUIElementRef,
        bounds: ScreenRectangle,
        attribute: String,
    ): ScreenRectangle? {
        val elementValue = copyAttribute(ref, attribute) ?: return null
        val elements = CFArrayRef(elementValue)
        return try {
            selectMacContentBounds(
                frame = bounds,
                screenBounds = (0 until elements.count).asSequence().flatMap { index ->
                    getDescendantBounds(AXUIElementRef(elements.getValueAtIndex(index)), CLIENT_SEARCH_DEPTH)
                },
            )
        } finally {
            elements.release()
        }
    }

    /**
     * Yields the element's own bounds, then recurses into at most 100 children per element.
     * Starting at depth 4 covers five levels, because depth 0 still yields its own bounds and only
     * stops recursing. The children belong to the copied array and are not released one by one.
     * Each level's finally releases its array once iteration of that level ends.
     */
    private fun getDescendantBounds(element: AXUIElementRef, depth: Int): Sequence<ScreenRectangle> = sequence {
        getBounds(element)?.let { yield(it) }
        if (depth == 0) return@sequence
        val childrenValue = copyAttribute(element, MacAccessibilityAttributes.Children) ?: return@sequence
        val children = CFArrayRef(childrenValue)
        try {
            val count = minOf(children.count, MAXIMUM_CHILDREN_PER_ELEMENT)
            for (index in 0 until count) {
                val child = AXUIElementRef(children.getValueAtIndex(index))
                yieldAll(getDescendantBounds(child, depth - 1))
            }
        } finally {
            children.release()
        }
    }

    /**
     * Returns null when the attribute is absent or the copy fails; otherwise the copied value is
     * converted and then released.
     */
    private fun getStringAttribute(element: AXUIElementRef, attribute: String): String? {
        val value = copyAttribute(element, attribute) ?: return null
        return try {
            CFStringRef(value).stringValue()
        } finally {
            CFTypeRef(value).release()
        }
    }

    private fun getBooleanAttribute(element: AXUIElementRef, attribute: String): Boolean? {
        val value = copyAttribute(element, attribute) ?: return null
        return try {
            CFBooleanRef(value).booleanValue()
        } finally {
            CFTypeRef(value).release()
        }
    }

    /**
     * Creates a temporary CFString for the name and releases it after the call. On Success the
     * caller owns the returned pointer and must release it; any other status gives null.
     */
    private fun copyAttribute(element: AXUIElementRef, attribute: String): Pointer? {
        val name = CFStringRef.createCFString(attribute)
        return try {
            val result = PointerByReference()
            if (accessibility.AXUIElementCopyAttributeValue(element, name, result) == MacApplicationServices.Success) {
                result.value
            } else {
                null
            }
        } finally {
            name.release()
        }
    }

    private fun getNumber(dictionary: CFDictionaryRef, key: String): Double? {
        val value = getValue(dictionary, key) ?: return null
        // The lookup value is not owned, so only the temporary key string is released, in
        // getValue.
        return CFNumberRef(value).doubleValue()
    }

    private fun getBoolean(dictionary: CFDictionaryRef, key: String): Boolean? {
        val value = getValue(dictionary, key) ?: return null
        return CFBooleanRef(value).booleanValue()
    }

    private fun getDictionary(dictionary: CFDictionaryRef, key: String): CFDictionaryRef? {
        val value = getValue(dictionary, key) ?: return null
        return CFDictionaryRef(value)
    }

    /**
     * Looks up a key with a temporary CFString key. The value it returns belongs to the dictionary
     * and is not released by any caller.
     */
    private fun getValue(dictionary: CFDictionaryRef, key: String): Pointer? {
        val name = CFStringRef.createCFString(key)
        return try {
            dictionary.getValue(name)
        } finally {
            name.release()
        }
    }

    /**
     * Sums the absolute differences of x, y, width and height; 0 means the rectangles are
     * identical.
     */
    private fun getBoundsDifference(first: ScreenRectangle, second: ScreenRectangle): Int =
        abs(first.x - second.x) +
            abs(first.y - second.y) +
            abs(first.width - second.width) +
            abs(first.height - second.height)

    private fun contains(outer: ScreenRectangle, inner: ScreenRectangle): Boolean =
        inner.x >= outer.x &&
            inner.y >= outer.y &&
            inner.right <= outer.right &&
            inner.bottom <= outer.bottom

    /**
     * One entry of the CoreGraphics list, with bounds rounded to whole numbers. The id serves both
     * for matching and for the stable identity.
     */
    internal data class CoreGraphicsWindow(
        val id: Int,
        val processId: Int,
        val layer: Int,
        val bounds: ScreenRectangle,
        val isOnscreen: Boolean,
    )

    /**
     * The content rectangle together with how it was obtained; bounds is null only when accuracy
     * is Unavailable.
     */
    private data class ClientBounds(
        val bounds: ScreenRectangle?,
        val accuracy: Accuracy,
    )

    companion object {
        /**
         * The largest summed difference, in rounded units, that still counts as the same window.
         */
        private const val BOUNDS_MATCH_TOLERANCE = 12
        private const val MAXIMUM_CHILDREN_PER_ELEMENT = 100
        private const val CLIENT_SEARCH_DEPTH = 4
    }
}

/**
 * Picks the largest rectangle inside the frame that is large enough to be the window's content area.
 */
internal fun selectMacContentBounds(
    frame: ScreenRectangle,
    screenBounds: Sequence<ScreenRectangle>,
): ScreenRectangle? {
    // Example: frame (0,0,1000,800) and candidate (0,28,1000,772). The candidate lies inside the
    // frame and differs from it; width 1000 >= 960, bottom 800 >= 760 and top offset 28 <= 100;
    // area 772000 >= 400000, so it qualifies. A sidebar (0,28,300,772) fails on width. Areas are
    // computed as Long so large frames don't overflow Int. On ties, maxByOrNull keeps the first
    // candidate.
    return screenBounds
        .filter { bounds ->
            bounds != frame && bounds.x >= frame.x && bounds.y >= frame.y &&
                bounds.right <= frame.right && bounds.bottom <= frame.bottom
        }
        .filter { bounds ->
            bounds.width >= (frame.width - 40) && bounds.bottom >= (frame.bottom - 40) &&
                bounds.y - frame.y <= 100
        }
        .filter { bounds -> bounds.width.toLong() * bounds.height >= frame.width.toLong() * frame.height / 2 }
        .maxByOrNull { bounds -> bounds.width.toLong() * bounds.height }
}

/**
 * Estimates the content area by removing a title bar whose height is derived from the
 * vertical position and size of the given button rectangles.
 */
internal fun estimateMacContentBoundsFromTitleBar(
    frame: ScreenRectangle,
    buttonBounds: List<ScreenRectangle>,
): ScreenRectangle? {
    // Treats each button as vertically centred in the title bar, so the bar height is twice the
    // button's offset from the top plus its height. Example: frame y=100, height 800, button
    // y=106, height 16 gives 6*2+16=28. That is within 16..80 and below 800/4=200, so the content
    // is y=128, height 772. The first button that fits wins, in the order close, minimize, zoom.
    val titleBarHeight = buttonBounds.asSequence()
        .filter { bounds -> bounds.width > 0 && bounds.height > 0 }
        .filter { bounds -> bounds.x >= frame.x && bounds.right <= frame.right }
        .filter { bounds -> bounds.y >= frame.y && bounds.bottom <= frame.bottom }
        .map { bounds -> ((bounds.y - frame.y) * 2) + bounds.height }
        .firstOrNull { height -> height in 16..80 && height < frame.height / 4 }
        ?: return null

    return ScreenRectangle(
        x = frame.x,
        y = frame.y + titleBarHeight,
        width = frame.width,
        height = frame.height - titleBarHeight,
    )
}
