/*
 * Wraps a window id string unchanged. hash returns its input as the id, so two ids compare by
 * their text.
 */
package dev.melbevia.rift.utils.evewindows

/**
 * An id that stays the same for the same input across runs, unlike hashCode. It keeps the window's
 * identity readable, because the overlay reads the native handle from it ("windows:1a2b", "macos:42").
 */
@JvmInline
value class StableHashing(val value: String) {
    companion object {
        fun hash(input: String): StableHashing = StableHashing(input)
    }
}
