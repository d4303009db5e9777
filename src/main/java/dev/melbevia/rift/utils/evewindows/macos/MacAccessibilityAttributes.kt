/*
 * Accessibility attribute names that the macOS window lookup reads. copyAttribute turns each one
 * into a temporary CFString for every call, so each spelling must match the system's attribute
 * name exactly.
 */
package dev.melbevia.rift.utils.evewindows.macos

internal object MacAccessibilityAttributes {
    const val Windows = "AXWindows"
    const val Title = "AXTitle"
    const val Position = "AXPosition"
    const val Size = "AXSize"
    const val Minimized = "AXMinimized"
    const val FullScreen = "AXFullScreen"
    const val Children = "AXChildren"
    const val Contents = "AXContents"
    const val CloseButton = "AXCloseButton"
    const val MinimizeButton = "AXMinimizeButton"
    const val ZoomButton = "AXZoomButton"
    const val Frontmost = "AXFrontmost"
    const val FocusedWindow = "AXFocusedWindow"
}
