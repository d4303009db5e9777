/*
 * Shows the chat channels of the current character profile and writes edits straight back into the
 * settings store. The settings flow is collected as Compose state, so any change, made here or
 * elsewhere, recomposes with the new profile. The profile is also provided to everything inside
 * through CharacterProfileLocal.
 */
package dev.melbevia.rift.charactersettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.WindowScope
import dev.melbevia.rift.charactersettings.compose.ChatChannels
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.profiles.CharacterProfileLocal
import dev.melbevia.rift.settings.persistence.SettingsStore

/**
 * The character settings window: the chat channels saved in the program's character profile.
 */
@Composable
fun WindowScope.CharacterSettingsContent() {
    // Looked up from the Koin container each time this function composes.
    val settings = koin.get<SettingsStore>()
    val model by settings.flow.collectAsState()
    val profile = model.characterProfile
    CompositionLocalProvider(CharacterProfileLocal provides profile) {
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            Text("Chat channels of ${profile.name}", style = ThemeAccessor.typography.headerPrimary)
            // Edits copy the model and its profile and replace only chatChannels. The new list
            // then returns through the settings flow and recomposes this view.
            ChatChannels(
                channels = profile.chatChannels,
                onChannelsChanged = { channels ->
                    settings.update { it.copy(characterProfile = it.characterProfile.copy(chatChannels = channels)) }
                },
            )
        }
    }
}
