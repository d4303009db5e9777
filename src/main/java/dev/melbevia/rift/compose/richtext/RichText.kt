/*
 * Turns a LinkedAnnotatedString into clickable, styled Compose text. richText wraps plain text
 * with no links. RichTextView copies the text and then attaches each link as a URL annotation that
 * carries the theme's link styles.
 */
package dev.melbevia.rift.compose.richtext

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.richtext.LinkedAnnotatedString

/**
 * Rich text of plain [text], without links.
 */
fun richText(text: String) = LinkedAnnotatedString(AnnotatedString(text), emptyList())

/**
 * Draws [text] in [style]; its links take the theme's link colour and a click opens their address.
 */
@Composable
fun RichTextView(text: LinkedAnnotatedString, style: TextStyle, modifier: Modifier = Modifier) {
    val colors = ThemeAccessor.colors
    // Keyed on both text and colors, so the annotated string is rebuilt only when one of them
    // changes, including a theme switch.
    val annotated = remember(text, colors) {
        val linkStyles = TextLinkStyles(
            style = SpanStyle(color = colors.textLink),
            hoveredStyle = SpanStyle(color = colors.textLinkHovered, textDecoration = TextDecoration.Underline),
        )
        buildAnnotatedString {
            append(text.text)
            // addLink treats end as exclusive: over "see docs", start 4 and end 8 style and link
            // "docs".
            text.links.forEach { (range, target) -> addLink(LinkAnnotation.Url(target.url, linkStyles), range.start, range.end) }
        }
    }
    Text(annotated, style = style, modifier = modifier)
}
