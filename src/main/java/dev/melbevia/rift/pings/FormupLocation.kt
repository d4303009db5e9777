/*
 * A formup location is either a system given by its integer id or free text, serialized as a
 * sealed hierarchy.
 */
package dev.melbevia.rift.pings

import kotlinx.serialization.Serializable

@Serializable
sealed interface FormupLocation {
    @Serializable
    data class System(val id: Int) : FormupLocation

    @Serializable
    data class Text(val text: String) : FormupLocation
}
