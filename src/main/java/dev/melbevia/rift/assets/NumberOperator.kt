/*
 * Serializable comparison a number is tested with: equal, less or greater.
 */
package dev.melbevia.rift.assets

import kotlinx.serialization.Serializable

@Serializable
enum class NumberOperator {
    Equal,
    Less,
    Greater,
}
