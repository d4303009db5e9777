/*
 * Ascending or descending order, stored in settings by constant name.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
enum class SortDirection {
    Ascending,
    Descending,
}
