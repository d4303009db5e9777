/*
 * Serializable settings holding an API token and user key, both nullable.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

@Serializable
data class Pushover(
    val apiToken: String? = null,
    val userKey: String? = null,
)
