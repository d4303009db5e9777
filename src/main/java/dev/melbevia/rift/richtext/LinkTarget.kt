package dev.melbevia.rift.richtext

/**
 * Where a link leads: the address the text gave it.
 */
data class LinkTarget(
    val url: String,
)
