package dev.melbevia.rift.alerts

import kotlinx.serialization.Serializable

/**
 * An alert the player set up; the notification history names the one that fired by its id.
 */
@Serializable
data class Alert(
    val id: Int,
    /** The chat channel whose messages set off the alert, and the text they must hold. */
    val channel: String? = null,
    val text: String? = null,
)
