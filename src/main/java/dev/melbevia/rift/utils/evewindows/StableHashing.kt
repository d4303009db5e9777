package dev.melbevia.rift.utils.evewindows

import java.security.MessageDigest

/**
 * An id that stays the same for the same input across runs, unlike hashCode.
 */
@JvmInline
value class StableHashing(val value: String) {
    companion object {
        fun hash(input: String): StableHashing {
            val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
            return StableHashing(digest.take(8).joinToString("") { "%02x".format(it) })
        }
    }
}
