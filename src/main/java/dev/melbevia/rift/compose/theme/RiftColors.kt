/*
 * Holds every theme color in one immutable data class, with saturationMultiplier as the one float,
 * plus a small palette of values that the defaults reuse. defaultColors and unspecifiedColors call
 * the constructor positionally, so both lists must match the field order one for one and end with
 * the float. A field moved out of place shifts colors instead of failing to compile. resolveColors
 * changes fields only through copy with named arguments.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colors. [defaultColors] lists them in this order, so a new field goes last.
 */
data class RiftColors(
    val windowBackground: Color,
    val windowBackgroundActive: Color,
    val background: Color,
    val backgroundDark: Color,
    val cardBackground: Color,
    val backgroundHovered: Color,
    val textSpecialHighlighted: Color,
    val textHighlighted: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val warningBackground: Color,
    val warning: Color,
    val textWarningHighlighted: Color,
    val textTriglavian: Color,
    val primary: Color,
    val primaryHovered: Color,
    val textLink: Color,
    val textLinkHovered: Color,
    val success: Color,
    val error: Color,
    val divider: Color,
    val highlight: Color,
    val border: Color,
    val footerBackground: Color,
    val tooltipBackground: Color,
    val borderHovered: Color,
    val borderSelected: Color,
    val headerBackground: Color,
    val textSelectionHandle: Color,
    val errorBackground: Color,
    val errorBackgroundDark: Color,
    val textSelectionBackground: Color,
    val selectionBackground: Color,
    val primaryAccent: Color,
    val errorText: Color,
    val scrollbarDragged: Color,
    val scrollbar: Color,
    val scrollbarHover: Color,
    val buttonBackground: Color,
    val buttonBorderHovered: Color,
    val buttonBorder: Color,
    val knightBackground: Color,
    val knightQuestionBackground: Color,
    val knightHeaderBackground: Color,
    val knightBorder: Color,
    val messageBorder: Color,
    val riftInk: Color,
    val initiativeBar: Color,
    val initiativeProgress: Color,
    val rumorBackground: Color,
    val rumorTitleBackground: Color,
    val commandInputBackground: Color,
    val commandInputInlineSuggestion: Color,
    val menuBackground: Color,
    val menuItemHovered: Color,
    val menuItemSelected: Color,
    val saturationMultiplier: Float,
)

/**
 * Colors that more than one place of the theme shares.
 */
object RiftPalette {
    // Used as the highlight field, the 23rd positional value in defaultColors.
    val highlight = Color(0xFF58C7E8)
    // Becomes rumorBackground, and rumorTitleBackground below fills the field after it.
    val rumorBackground = Color(0xFF1B1A12)
    val rumorTitleBackground = Color(0xFF2E2A17)
    // Becomes commandInputBackground in the defaults.
    val inputBackground = Color(0xFF111518)
    // Becomes commandInputInlineSuggestion. Its 0x80 alpha is 128 of 255, close to the 0.5 that
    // reduced transparency sets.
    val inlineSuggestion = Color(0x80FFFFFF)
}
