/*
 * Parses a notification's YAML details into a map, adds sender, receiver and creation-time fields,
 * and passes it with a normalized type name to the NotificationFactory to build a Message.
 */
package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.repositories.EntityLookup
import dev.melbevia.rift.richtext.Messages
import org.snakeyaml.engine.v2.api.Load
import org.snakeyaml.engine.v2.api.LoadSettings
import java.time.Instant

class NotificationBuilder(
    private val notificationFactory: NotificationFactory,
) {

    private val parser = Load(LoadSettings.builder().build())

    fun buildNotification(type: String, details: String, entities: EntityLookup, senderId: Long, receiverId: Long, timestamp: Instant): Message {
        // Keeps only letters and digits and lowercases them, so "Structure_Under_Attack" becomes
        // "structureunderattack".
        val notificationType = type.filter { it.isLetterOrDigit() }.lowercase()
        // If the details cannot be parsed, the factory is skipped and the raw details are shown as
        // plain text.
        val data = parseDetails(details) ?: return Message(null, Messages.plainText("Notification details unavailable: $details"), emptyMap())
        val extraData = mapOf(
            "notification_senderID" to senderId,
            "notification_receiverID" to receiverId,
            // Windows FILETIME: 100-nanosecond ticks since 1601-01-01
            "notification_created" to ((timestamp.toEpochMilli() + 11644473600000L) * 10000L),
        )
        // With map addition, a details key that matches an extraData key is replaced by the
        // extraData value.
        return notificationFactory.createMessage(notificationType, data + extraData, entities)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseDetails(details: String): Map<String, Any?>? {
        return try {
            // A top-level list is wrapped under "rootArray"; scalars and YAML errors both give
            // null.
            when (val result = parser.loadFromString(details)) {
                is Map<*, *> -> result as Map<String, Any?>
                is List<*> -> mapOf("rootArray" to result)
                else -> null
            }
        } catch (e: RuntimeException) {
            null
        }
    }
}
