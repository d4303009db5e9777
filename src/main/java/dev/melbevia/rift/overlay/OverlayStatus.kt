/*
 * Lists the reasons an overlay may not be shown, each with a user-facing label; the resolve
 * function picks one, with Ready when nothing blocks it.
 */
package dev.melbevia.rift.overlay

enum class OverlayStatus(val label: String) {
    Disabled("Overlay disabled"),
    WindowMinimized("Window minimized"),
    WindowHidden("Window hidden"),
    WindowPositionUnavailable("Window position unavailable"),
    UnknownCharacter("Unknown character"),
    CharacterHidden("Character hidden in RIFT"),
    LocationUnavailable("Location unavailable"),
    SystemUnavailable("System information unavailable"),
    WindowTooLarge("Window too large for overlay"),
    NativeWindowUnavailable("Overlay unavailable; retrying"),
    Ready("Overlay ready"),
}
