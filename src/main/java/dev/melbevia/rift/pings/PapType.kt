/*
 * A PapType is Peacetime, Strategic or custom text; the two fixed kinds are field-less singletons.
 */
package dev.melbevia.rift.pings

import kotlinx.serialization.Serializable

@Serializable
sealed interface PapType {
    @Serializable
    data object Peacetime : PapType

    @Serializable
    data object Strategic : PapType

    @Serializable
    data class Text(val text: String) : PapType
}
