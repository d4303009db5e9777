/*
 * Builds the theme's text styles from a RiftColors and exposes them through a static composition
 * local. Every style comes from one local helper that sets only size, color and weight, so font
 * family and line height stay at the TextStyle defaults. Sizes run detail 11, body 13, header 15,
 * headline 18 and display 24 sp.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The colors local defaults to all Unspecified, but this default is built from the normal colors,
 * so a reader with no provider still gets visible text.
 */
private val localTypography = staticCompositionLocalOf { riftTypography(resolveColors(false)) }

val LocalTypography: ProvidableCompositionLocal<RiftTypography> get() = localTypography

/**
 * The text styles of the theme, each drawn in one of the theme's text colors.
 */
fun riftTypography(colors: RiftColors): RiftTypography {
    // Weight defaults to Normal; the header, headline and display styles and detailBoldPrimary
    // pass Bold.
    fun style(size: TextUnit, color: Color, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontSize = size, color = color, fontWeight = weight)
    val detail = 11.sp
    val body = 13.sp
    val header = 15.sp
    val headline = 18.sp
    val display = 24.sp
    // For example, bodyPrimary is 13 sp at normal weight in textPrimary, which is 0xBFFFFFFF with
    // the default colors.
    return RiftTypography(
        detailBoldPrimary = style(detail, colors.textPrimary, FontWeight.Bold),
        detailHighlighted = style(detail, colors.textHighlighted),
        detailPrimary = style(detail, colors.textPrimary),
        detailSecondary = style(detail, colors.textSecondary),
        detailDisabled = style(detail, colors.textDisabled),
        bodySpecialHighlighted = style(body, colors.textSpecialHighlighted),
        bodyHighlighted = style(body, colors.textHighlighted),
        bodyPrimary = style(body, colors.textPrimary),
        bodySecondary = style(body, colors.textSecondary),
        bodyDisabled = style(body, colors.textDisabled),
        bodyLink = style(body, colors.textLink),
        bodyTriglavian = style(body, colors.textTriglavian),
        headerHighlighted = style(header, colors.textHighlighted, FontWeight.Bold),
        headerPrimary = style(header, colors.textPrimary, FontWeight.Bold),
        headerSecondary = style(header, colors.textSecondary, FontWeight.Bold),
        headlineHighlighted = style(headline, colors.textHighlighted, FontWeight.Bold),
        headlinePrimary = style(headline, colors.textPrimary, FontWeight.Bold),
        headlineSecondary = style(headline, colors.textSecondary, FontWeight.Bold),
        displayHighlighted = style(display, colors.textHighlighted, FontWeight.Bold),
        displayPrimary = style(display, colors.textPrimary, FontWeight.Bold),
        displaySecondary = style(display, colors.textSecondary, FontWeight.Bold),
    )
}
