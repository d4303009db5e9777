/*
 * Draws the delay picker for one killmail: a view model made for that reference supplies the
 * selected delay and posting flag, each row selects its delay, and the button asks the view model
 * to post.
 */
package dev.melbevia.rift.killmail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import org.koin.core.parameter.parametersOf

/**
 * The post dialog of [killmailRef]: the delay choices and a post button.
 */
@Composable
fun KillmailPostContent(killmailRef: KillmailRef) {
    // The view model is created with the reference as its parameter and kept while the reference
    // stays the same; a new reference gets a new one.
    val viewModel = remember(killmailRef) { koin.get<KillmailPostViewModel> { parametersOf(killmailRef) } }
    // Clears the view model when the dialog leaves composition or a new view model replaces it.
    DisposableEffect(viewModel) { onDispose { viewModel.clear() } }
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.padding(Spacing.large), verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        Text("Killmail ${killmailRef.killId}: post to zKillboard after", style = ThemeAccessor.typography.bodyPrimary)
        Delay.entries.forEach { delay ->
            Row(
                modifier = Modifier.selectable(selected = state.selectedDelay == delay, onClick = { viewModel.selectDelay(delay) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button has no click handler, so the whole selectable row is the one
                // click target.
                RadioButton(selected = state.selectedDelay == delay, onClick = null)
                Text(delay.label, style = ThemeAccessor.typography.bodyPrimary)
            }
        }
        Button(text = if (state.isPosting) "Posting" else "Post", type = ButtonType.Secondary, onClick = viewModel::postKillmail)
    }
}
