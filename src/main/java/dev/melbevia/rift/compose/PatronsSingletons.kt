/*
 * Provides one shared lambda that renders a Patron through PatronItem with medium bottom padding;
 * the companion instance builds it once, so every reader of Composable receives the same function
 * object.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.melbevia.rift.patrons.data.Patron
import dev.melbevia.rift.compose.theme.Spacing

// Holds the shared composable lambda used by Patrons
internal class PatronsSingletons {
    @Composable
    private fun content(patron: Patron) {
        PatronItem(
            patron,
            Modifier.padding(bottom = Spacing.medium),
        )
    }

    val Composable: @Composable (Patron) -> Unit = { patron ->
        content(patron)
    }

    companion object {
        val instance = PatronsSingletons()
    }
}
