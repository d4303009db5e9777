/*
 * Holds a min and max integer pair that kotlinx.serialization can encode.
 */
package dev.melbevia.rift.alerts

import kotlinx.serialization.Serializable

/**
 * No check ensures min is at most max.
 */
@Serializable
data class JumpRange(val min: Int, val max: Int)
