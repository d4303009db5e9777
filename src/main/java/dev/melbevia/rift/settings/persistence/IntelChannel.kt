package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * A chat channel read for intel, and the region whose systems its messages name.
 */
@Serializable
data class IntelChannel(
    val name: String,
    val region: String? = null,
)
