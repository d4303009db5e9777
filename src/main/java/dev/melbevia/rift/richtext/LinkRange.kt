package dev.melbevia.rift.richtext

/**
 * The characters of a link in the text, from start up to but not including end.
 */
data class LinkRange(
    val start: Int,
    val end: Int,
)
