/*
 * Operation states, decoded from ESI by their exact constant names.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
enum class OperationState {
    Unspecified,
    Available,
    Started,
    Completed,
    Expired,
    Removed,
}
