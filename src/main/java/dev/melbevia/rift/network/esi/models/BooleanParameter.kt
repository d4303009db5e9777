/*
 * Wraps a single Boolean in a kotlinx-serializable data class.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class BooleanParameter(
    val value: Boolean,
) {

    /**
     * Empty companion lets callers add companion extension functions.
     */
    companion object
}
