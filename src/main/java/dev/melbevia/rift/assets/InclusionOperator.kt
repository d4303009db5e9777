/*
 * Serializable choice between requiring a match and excluding it.
 */
package dev.melbevia.rift.assets

import kotlinx.serialization.Serializable

/**
 * Whether an asset must be in the chosen group, meta group or tech level, or outside it.
 */
@Serializable
enum class InclusionOperator {
    Is,
    IsNot,
}
