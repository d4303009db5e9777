/*
 * Wraps richText so message text is built as LinkedAnnotatedString.
 */
package dev.melbevia.rift.richtext

import dev.melbevia.rift.compose.richtext.richText

/**
 * Builds the rich text of messages.
 */
object Messages {

    fun plainText(text: String): LinkedAnnotatedString = richText(text)
}
