package dev.melbevia.rift.overlay.window

/**
 * Reasons a ComposeOverlay stops and notifies its owner.
 */
internal enum class OverlayFailure {
    FrameTooLarge,
    NativeFailure,
}
