/*
 * Records a blocked overlay outcome tied to a geometry: too large, or retry after a
 * System.nanoTime deadline.
 */
package dev.melbevia.rift.overlay

sealed interface OverlayWindowState {
    val geometry: OverlayWindowGeometryKey

    data class TooLarge(
        override val geometry: OverlayWindowGeometryKey,
    ) : OverlayWindowState

    data class RetryLater(
        override val geometry: OverlayWindowGeometryKey,
        val retryAfterNanos: Long,
    ) : OverlayWindowState
}
