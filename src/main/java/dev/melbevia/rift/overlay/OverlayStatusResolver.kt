/*
 * Picks one overlay status for a window by checking blocking conditions in a fixed priority order.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.EveWindowState

fun resolve(
    window: EveWindow,
    isEnabled: Boolean,
    characterInfo: CharacterInfoHolder.CharacterEntry?,
    systemId: Int?,
    isSystemInformationAvailable: Boolean,
    overlayWindowState: OverlayWindowState?,
): OverlayStatus {
    val rectangle = window.bounds.content.overlayBounds
    // The first matching branch wins, so a disabled overlay reports Disabled even when the window
    // is also minimized.
    return when {
        !isEnabled -> OverlayStatus.Disabled
        window.state == EveWindowState.Minimized -> OverlayStatus.WindowMinimized
        window.state == EveWindowState.Hidden -> OverlayStatus.WindowHidden
        // Zero or negative sizes, such as 0x600, count as unavailable.
        rectangle == null || rectangle.width <= 0 || rectangle.height <= 0 -> OverlayStatus.WindowPositionUnavailable
        characterInfo == null -> OverlayStatus.UnknownCharacter
        characterInfo.isHidden -> OverlayStatus.CharacterHidden
        systemId == null -> OverlayStatus.LocationUnavailable
        !isSystemInformationAvailable -> OverlayStatus.SystemUnavailable
        // A stored TooLarge or RetryLater state counts only while its recorded geometry equals the
        // window's current one; after a resize or scale change it is ignored.
        overlayWindowState?.geometry == window.toOverlayGeometry() && overlayWindowState is OverlayWindowState.TooLarge -> OverlayStatus.WindowTooLarge
        overlayWindowState?.geometry == window.toOverlayGeometry() && overlayWindowState is OverlayWindowState.RetryLater -> OverlayStatus.NativeWindowUnavailable
        else -> OverlayStatus.Ready
    }
}
