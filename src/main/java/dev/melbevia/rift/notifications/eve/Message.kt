package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.richtext.LinkedAnnotatedString

/**
 * A notification as text: [title] (null when the type has none of its own), [subtitle], and the
 * values of its details in [data].
 */
data class Message(
    val title: LinkedAnnotatedString?,
    val subtitle: LinkedAnnotatedString?,
    val data: Map<String, Any?>,
)
