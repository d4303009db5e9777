/*
 * Draws the log window from the state of LogLiteViewModel, which is taken from koin and collected
 * as Compose state, so every new state recomposes the window. A top row shows the connected
 * clients as buttons, with the selected one marked, or a notice when there are none. Below it come
 * a search field, then a left column with the channel and module filter lists, each under its
 * "All" button, and the message list to the right. Clicks and typing go back to the view model
 * through callback objects remembered per view model. MessageDetails builds the header line of one
 * message row.
 */
package dev.melbevia.rift.logwindow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.FilterItem
import dev.melbevia.rift.compose.LazyColumnList
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * An Instant has no fields for hours or minutes until a zone is attached, so withZone is required
 * for HH:mm:ss to format at all. Times are shown in UTC, not in the machine's zone: an instant of
 * 14:03:07Z always shows as "14:03:07".
 */
private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneOffset.UTC)

/**
 * A module's name as a filter row shows it.
 */
internal fun moduleLabel(module: String) = module.ifEmpty { "(no module)" }

/**
 * Time, channel and module of a log row.
 */
@Composable
internal fun MessageDetails(state: LogLiteViewModel.UiState, message: LogMessage, selectionState: dev.melbevia.rift.compose.SelectionState) {
    // A selected row uses the highlighted body style, so the details stand out with the rest of
    // the row.
    val style = if (selectionState.isSelected) ThemeAccessor.typography.bodyHighlighted else ThemeAccessor.typography.detailSecondary
    // The client name and a trailing space are added only when more than one client is connected.
    // With two clients, a message from client "A" at 14:03:07Z reads "A 14:03:07 ", then the
    // channel and the module label.
    val client = if (state.clients.size > 1) "${message.client.name} " else ""
    Text("$client${timeFormatter.format(message.timestamp)} ${message.channel} ${moduleLabel(message.module)}", style = style)
}

/**
 * The log window: client choice, channel and module filters, search, and the messages.
 */
@Composable
fun LogWindowContent() {
    // The view model comes from koin on each composition, and its state flow drives everything
    // below.
    val viewModel = koin.get<LogLiteViewModel>()
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
            // The notice does not end the row: with an empty client list, the forEach below simply
            // draws no buttons.
            if (state.clients.isEmpty()) Text("No game client connected", style = ThemeAccessor.typography.bodySecondary)
            // remember keyed on viewModel keeps one ClientSelectFunction across recompositions and
            // creates a new one only when the view model instance changes.
            val onClientSelect = remember(viewModel) { ClientSelectFunction(viewModel) }
            state.clients.forEach { client ->
                val text = if (client == state.selectedClient) "● ${client.name}" else client.name
                Button(text = text, type = ButtonType.Secondary, onClick = { onClientSelect(client) })
            }
        }
        // The field shows state.search, so typed text appears only after the view model publishes
        // it back in a new state.
        TextField(value = state.search, onValueChange = remember(viewModel) { SearchChangeFunction(viewModel) }, placeholder = { Text("Search") })
        Row {
            // The filter column has a fixed width of 200dp and takes the full height beside the
            // message list.
            Column(Modifier.width(200.dp).fillMaxHeight()) {
                Button(text = "All channels", type = ButtonType.Secondary, onClick = remember(viewModel) { ToggleAllChannelsFunction(viewModel) })
                val onChannelToggle = remember(viewModel) { ChannelFilterSelectFunction(viewModel) }
                // The channel Box and the module Box both take weight 1f, so they split the
                // column's remaining height equally, after the two buttons.
                Box(Modifier.weight(1f)) {
                    LazyColumnList {
                        items(state.channels.size, contentType = IndexedItemMapper(NullResultFunction, state.channels)) { index ->
                            val channel = state.channels[index]
                            // A channel draws as filtered when it is not in selectedChannels, and
                            // each row's click callback is remembered per channel.
                            FilterItem(
                                label = channel,
                                filtered = channel !in state.selectedChannels,
                                onClick = remember(onChannelToggle, channel) { ChannelToggleFunction(onChannelToggle, channel) },
                            )
                        }
                    }
                }
                Button(text = "All modules", type = ButtonType.Secondary, onClick = remember(viewModel) { ToggleAllModulesFunction(viewModel) })
                // ModuleItemContent is rebuilt on every composition from the current modules and
                // state, while its select callback is kept per view model.
                val modules = ModuleItemContent(state.modules, state, remember(viewModel) { ModuleFilterSelectFunction(viewModel) })
                Box(Modifier.weight(1f)) {
                    LazyColumnList {
                        items(state.modules.size, contentType = IndexedItemMapper(NullResultFunction, state.modules)) { index ->
                            with(modules) { renderModuleItem(index) }
                        }
                    }
                }
            }
            // The message list fills the rest of the row and draws each message through
            // MessageItemContent's renderItem.
            val messages = MessageItemContent(state.messages, state)
            LazyColumnList {
                items(state.messages.size, contentType = IndexedItemMapper(NullResultFunction, state.messages)) { index ->
                    with(messages) { renderItem(index) }
                }
            }
        }
    }
}
