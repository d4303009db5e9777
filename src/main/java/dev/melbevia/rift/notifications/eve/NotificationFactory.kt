/*
 * Turns a notification's type and its parsed detail values into a Message. The two kill report
 * types get a fixed title and a one-line subtitle. Every other type gets no title and a subtitle
 * that lists its details one per line. Numeric values are looked up through the EntityLookup and
 * shown by name when it knows them.
 */
package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.repositories.EntityLookup
import dev.melbevia.rift.richtext.Messages

/**
 * Writes the message of a notification from its type (lowercase letters and digits only) and the
 * values of its details, naming the entities they refer to.
 */
class NotificationFactory {

    /**
     * A number the lookup does not know, and any value that is not a number, is written with
     * toString. So an absent key shows as the text null, as in "Your null was destroyed".
     */
    fun createMessage(type: String, data: Map<String, Any?>, entities: EntityLookup): Message {
        // The entity's name for an id value, else the value as written.
        fun name(value: Any?): String = (value as? Number)?.let { entities.find(it.toLong())?.name } ?: value.toString()
        // The data map passes through unchanged in every branch, and only the generic listing
        // leaves out keys that start with notification_.
        return when (type) {
            "killreportvictim" -> Message(
                Messages.plainText("Ship lost"),
                Messages.plainText("Your ${name(data["victimShipTypeID"])} was destroyed"),
                data,
            )
            "killreportfinalblow" -> Message(
                Messages.plainText("Final blow"),
                Messages.plainText("${name(data["attackerCharID"])} dealt the final blow to a ${name(data["victimShipTypeID"])}"),
                data,
            )
            // Types without a message of their own list their details; the card titles them.
            else -> Message(
                null,
                Messages.plainText(
                    data.filterKeys { !it.startsWith("notification_") }.entries.joinToString("\n") { (key, value) -> "$key: ${name(value)}" },
                ),
                data,
            )
        }
    }
}
