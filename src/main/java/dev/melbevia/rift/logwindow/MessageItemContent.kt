/*
 * Renders one log message as a row in a lazy list. Each row keeps its own selection state, and the
 * colour derived from that state becomes the row background. The row shows MessageDetails followed
 * by the message text, which is styled by log level. The class holds the message list and UI
 * state, so renderItem only needs an index.
 */
package dev.melbevia.rift.logwindow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.SelectionState
import dev.melbevia.rift.compose.rememberSelectionColor
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.compose.withSelection

internal class MessageItemContent(
    private val messages: List<LogMessage>,
    private val state: LogLiteViewModel.UiState,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must lie within messages, or the lookup throws.
        val message = messages[index]
        // Remembered per item, so the row's selection survives recomposition.
        val selectionState = remember { SelectionState() }
        val background by rememberSelectionColor(selectionState)
        Row(
            modifier = Modifier
                .withSelection(selectionState)
                .background(background)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Receives the same selection state that drives the row background.
            MessageDetails(state, message, selectionState)
            Text(
                text = message.text,
                style = when (message.level) {
                    // Info and Notice share the plain body style, Warn and Error recolour it, and
                    // every other level falls back to the secondary detail style.
                    LogLevel.Info,
                    LogLevel.Notice,
                    -> ThemeAccessor.typography.bodyPrimary
                    LogLevel.Warn -> ThemeAccessor.typography.bodyPrimary.copy(color = ThemeAccessor.colors.warning)
                    LogLevel.Error -> ThemeAccessor.typography.bodyPrimary.copy(color = ThemeAccessor.colors.error)
                    else -> ThemeAccessor.typography.detailSecondary
                },
            )
        }
    }
}
