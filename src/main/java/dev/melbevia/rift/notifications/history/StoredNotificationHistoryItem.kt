/*
 * Serializable notification history entry; the null defaults let entries stored without an alert
 * or reason still decode.
 */
package dev.melbevia.rift.notifications.history

import dev.melbevia.rift.alerts.Alert
import kotlinx.serialization.Serializable

@Serializable
data class StoredNotificationHistoryItem(
    val timestamp: Long,
    val notification: StoredNotification,
    val alert: Alert? = null,
    val reason: String? = null,
)
