/*
 * Serializable settings record with one optional topic, null when unset.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
data class Ntfy(
    val topic: String? = null,
)
