/*
 * Holds a fixed set of text styles, grouped by size tier (detail, body, header, headline, display)
 * and by role within each tier, for the theme to provide.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, one style can be replaced with copy while all the other fields are kept.
 */
data class RiftTypography(
    val detailBoldPrimary: TextStyle,
    val detailHighlighted: TextStyle,
    val detailPrimary: TextStyle,
    val detailSecondary: TextStyle,
    val detailDisabled: TextStyle,
    val bodySpecialHighlighted: TextStyle,
    val bodyHighlighted: TextStyle,
    val bodyPrimary: TextStyle,
    val bodySecondary: TextStyle,
    val bodyDisabled: TextStyle,
    val bodyLink: TextStyle,
    val bodyTriglavian: TextStyle,
    val headerHighlighted: TextStyle,
    val headerPrimary: TextStyle,
    val headerSecondary: TextStyle,
    val headlineHighlighted: TextStyle,
    val headlinePrimary: TextStyle,
    val headlineSecondary: TextStyle,
    val displayHighlighted: TextStyle,
    val displayPrimary: TextStyle,
    val displaySecondary: TextStyle,
)
