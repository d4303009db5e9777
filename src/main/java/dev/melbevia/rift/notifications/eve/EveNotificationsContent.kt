/*
 * A composable list that reads the notifications repository and the settings store from koin and
 * collects both flows, so the list redraws when either changes. Hidden types are filtered out
 * before display. Each card's hide action adds its type to the settings, and that update filters
 * the list again.
 */
package dev.melbevia.rift.notifications.eve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.settings.persistence.SettingsStore
import java.time.ZoneId

/**
 * The notifications of the player's characters, newest first, without the types hidden in the
 * settings.
 */
@Composable
fun EveNotificationsContent() {
    val repository = koin.get<EveNotificationsRepository>()
    val settings = koin.get<SettingsStore>()
    val state by repository.state.collectAsState()
    val settingsModel by settings.flow.collectAsState()
    // Matches each notification's typeId against the hidden set, and the filter runs again on
    // every recomposition.
    val notifications = state.notifications.filter { it.typeId !in settingsModel.hiddenNotificationTypes }
    LazyColumn(
        contentPadding = PaddingValues(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        // When nothing has loaded or every type is hidden, a single placeholder item is shown
        // instead.
        if (notifications.isEmpty()) {
            item { Text("No notifications", style = ThemeAccessor.typography.bodySecondary) }
        }
        // Cards get empty type titles and the system default time zone. Their entities come from
        // the same state snapshot as the notifications.
        items(notifications) { notification ->
            EveNotificationCard(
                notification = notification,
                entities = state.entities,
                notificationTypeTitles = emptyMap(),
                displayTimezone = ZoneId.systemDefault(),
                onHideType = { type -> settings.update { it.copy(hiddenNotificationTypes = it.hiddenNotificationTypes + type) } },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
