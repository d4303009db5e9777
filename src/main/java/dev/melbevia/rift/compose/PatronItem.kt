/*
 * Draws one patron's name in the theme's highlighted body style and leaves all layout to the
 * modifier the caller passes.
 */
package dev.melbevia.rift.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.patrons.data.Patron

/**
 * One patron's name in the list of patrons.
 */
@Composable
fun PatronItem(patron: Patron, modifier: Modifier) {
    Text(patron.name, style = ThemeAccessor.typography.bodyHighlighted, modifier = modifier)
}
