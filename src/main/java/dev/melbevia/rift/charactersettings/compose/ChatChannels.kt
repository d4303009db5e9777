/*
 * Shows the character profile's saved chat channels as a list, with a Leave button on each row and
 * a confirmation dialog before a channel is removed. The incoming map is turned into a local list
 * of ChatChannel entries, and removals edit only that list. An effect turns the list back into an
 * id-to-name map and passes it to onChannelsChanged. Clicking Leave only records which channel is
 * pending; the dialog then clears that record on cancel, close or confirm.
 */
package dev.melbevia.rift.charactersettings.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowScope
import androidx.compose.ui.window.rememberWindowState

import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.IconButton
import dev.melbevia.rift.compose.LazyColumnList
import dev.melbevia.rift.compose.PopupPosition
import dev.melbevia.rift.compose.WindowDialog
import dev.melbevia.rift.compose.hoverBackground
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.generated.resources.Res
import dev.melbevia.rift.generated.resources.deleteicon
import dev.melbevia.rift.generated.resources.windowWarning
import dev.melbevia.rift.profiles.CharacterProfileLocal

@Composable
fun WindowScope.ChatChannels(
    channels: Map<String, String>,
    onChannelsChanged: (Map<String, String>) -> Unit,
) {
    // Keyed on channels, so a new map from the caller rebuilds the list and drops local removals
    // not yet reflected in it; row order follows the map's iteration order.
    var channelList by remember(channels) { mutableStateOf(channels.map { (id, name) -> ChatChannel(id, name) }) }
    // Null means no confirmation dialog is open.
    var selectedChannelToLeave by remember { mutableStateOf<ChatChannel?>(null) }
    // Report edits back only when they differ from the saved channels
    LaunchedEffect(channelList) {
        // Ids come from the original map's keys, so each id appears once and no entry is lost when
        // the list is turned back into a map.
        val newChannels = channelList.associate { it.id to it.name }
        // On first composition the rebuilt map equals channels and nothing is reported; removing b
        // from {a, b} gives {a}, which differs, so {a} is sent.
        if (newChannels != channels) {
            onChannelsChanged(newChannels)
        }
    }

    // An empty input map, or removing the last channel, shows this message instead of the list.
    if (channelList.isEmpty()) {
        Text(
            text = "No joined chat channels are saved in this character profile.",
            style = ThemeAccessor.typography.bodySecondary,
        )
    } else {
        LazyColumnList {
            // Each row reads its channel by index from the current list, so the click handler
            // captures that row's entry.
            items(channelList.size) { index ->
                val channel = channelList[index]
                Row(
                    modifier = Modifier.fillMaxWidth().hoverBackground().padding(Spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Removal is deferred: this only sets the pending channel, which opens the
                    // dialog below.
                    IconButton(
                        icon = Res.drawable.deleteicon,
                        iconSize = 20.dp,
                        text = "Leave",
                        onClick = {
                            selectedChannelToLeave = channel
                        },
                    )
                    Text(
                        text = channel.name,
                        style = ThemeAccessor.typography.bodyPrimary,
                        modifier = Modifier.width(200.dp),
                    )
                }
            }
        }
    }

    // If no character profile is provided, no dialog appears, although the pending selection stays
    // set.
    selectedChannelToLeave?.let { channelToLeave ->
        CharacterProfileLocal.current?.let { profile ->
            WindowDialog(
                scope = this,
                title = "Leave channel?",
                icon = Res.drawable.windowWarning,
                characterProfile = profile,
                windowState = rememberWindowState(width = 360.dp, height = Dp.Unspecified),
                onCloseRequest = { selectedChannelToLeave = null },
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.large),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = "Are you sure you want to leave “${channelToLeave.name}”?",
                        style = ThemeAccessor.typography.bodyPrimary,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Cancel only clears the pending channel, leaving the list unchanged.
                        Button(
                            text = "Cancel",
                            type = ButtonType.Secondary,
                            horizontalPopupPosition = PopupPosition.BottomLeft,
                            onClick = {
                                selectedChannelToLeave = null
                            },
                            modifier = Modifier.weight(1f),
                        )
                        Button(
                            text = "Leave",
                            type = ButtonType.Negative,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                channelList = channelList - channelToLeave
                                selectedChannelToLeave = null
                            },
                        )
                    }
                }
            }
        }
    }
}
