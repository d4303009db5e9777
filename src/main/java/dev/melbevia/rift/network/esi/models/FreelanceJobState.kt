/*
 * Freelance job states, matched against ESI text by exact constant name.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
enum class FreelanceJobState {
    Unspecified,
    Active,
    Closed,
    Completed,
    Expired,
    Deleted,
}
