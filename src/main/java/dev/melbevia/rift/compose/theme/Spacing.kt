/*
 * Fixed dp spacing constants; itemSpacing equals small, and rowSpacing equals medium.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val small = 4.dp
    val medium = 8.dp
    val large = 16.dp
    val itemSpacing = 4.dp
    val rowSpacing = 8.dp
}
