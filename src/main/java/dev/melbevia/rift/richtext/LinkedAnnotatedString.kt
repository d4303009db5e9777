/*
 * Holds styled text together with its links, each a LinkRange paired with a LinkTarget.
 */
package dev.melbevia.rift.richtext

import androidx.compose.ui.text.AnnotatedString

/**
 * Nothing here checks whether links overlap, repeat, or fit inside the text.
 */
data class LinkedAnnotatedString(
    val text: AnnotatedString,
    val links: List<Pair<LinkRange, LinkTarget>>,
)
