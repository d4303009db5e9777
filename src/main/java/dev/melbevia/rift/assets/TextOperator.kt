/*
 * Serializable text comparison: an exact match or a substring match.
 */
package dev.melbevia.rift.assets

import kotlinx.serialization.Serializable

@Serializable
enum class TextOperator {
    Equal,
    Contains,
}
