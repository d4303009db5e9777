/*
 * Stored notifications form a serializable sealed hierarchy. Each subtype's SerialName is the tag
 * written into the encoded form, and that tag picks the class when the data is decoded back.
 */
package dev.melbevia.rift.notifications.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new subtype needs its own Serializable and SerialName to be encoded and decoded through this
 * interface.
 */
@Serializable
sealed interface StoredNotification {
    /**
     * An intel report: what was seen in a system, and how near it is when a location matched.
     */
    @Serializable
    @SerialName("Intel")
    data class Intel(
        val systemId: Int,
        val entities: List<StoredSystemEntity>,
        val locationMatch: StoredLocationMatch? = null,
    ) : StoredNotification

    /**
     * A chat message that set off an alert.
     */
    @Serializable
    @SerialName("ChatMessage")
    data class ChatMessage(
        val channel: String,
        val author: String,
        val message: String,
    ) : StoredNotification
}
