/*
 * Renders one game notification as a bordered card: a header row with an icon, title, timestamp,
 * an optional hide-type menu and the recipient characters, then a divider and a footer showing the
 * message subtitle. The text comes from NotificationBuilder, which turns the notification's type
 * and details into a Message, remembered against the notification fields and the entity lookup so
 * it is rebuilt only when one of them changes. NotificationIcon chooses what to draw beside the
 * title from the notification type and the built message's data.
 */
package dev.melbevia.rift.notifications.eve

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.CharacterList
import dev.melbevia.rift.compose.EntityIcon
import dev.melbevia.rift.compose.InfoText
import dev.melbevia.rift.compose.ItemMenu
import dev.melbevia.rift.compose.MenuItem
import dev.melbevia.rift.compose.formatDateTime
import dev.melbevia.rift.compose.richtext.RichTextView
import dev.melbevia.rift.compose.richtext.richText
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.repositories.EntityLookup
import java.time.ZoneId

/**
 * Passing null for onHideType removes the overflow menu entirely; notificationTypeTitles may map a
 * type to null, which is treated like a missing entry.
 */
@Composable
fun EveNotificationCard(
    notification: Notification,
    entities: EntityLookup,
    notificationTypeTitles: Map<String, String?>,
    displayTimezone: ZoneId,
    onHideType: ((String) -> Unit)?,
    modifier: Modifier,
) {
    // Both dependencies are fetched from Koin once and kept across recompositions by remember.
    val notificationBuilder: NotificationBuilder = remember { koin.get() }
    val characterInfoHolder: CharacterInfoHolder = remember { koin.get() }
    // Only locally known characters that are also recipients are shown, so a recipient with no
    // character entry simply does not appear.
    val characters = characterInfoHolder.characterEntries.value.filter { it.id in notification.recipientIds }

    // Any change to one of these keys rebuilds the message; other changes to the notification
    // reuse the cached one.
    val message = remember(notification.typeId, notification.details, notification.entityId, notification.recipientIds, notification.timestamp, entities) {
        notification.details?.let {
            // The builder gets only the first recipient as the receiver, and 0 when the recipient
            // list is empty.
            notificationBuilder.buildNotification(
                type = notification.typeId,
                details = it,
                entities = entities,
                senderId = notification.entityId,
                receiverId = notification.recipientIds.firstOrNull()?.toLong() ?: 0L,
                timestamp = notification.timestamp,
            )
        } ?: Message(null, richText("No notification details"), emptyMap())
    }

    Column(
        modifier
            .border(1.dp, ThemeAccessor.colors.border)
    ) {
        Row(
            modifier = Modifier
                .background(ThemeAccessor.colors.cardBackground)
                .padding(Spacing.medium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NotificationIcon(entities, notification, message.data)
            Spacer(Modifier.width(Spacing.medium))
            Column(Modifier.weight(1f)) {
                // Title fallback, e.g. no builder title, and the type maps to "Structure
                // attacked", shows that text; if the map has no entry or a null value, the raw
                // type id is shown.
                val title = message.title
                    ?: notificationTypeTitles[notification.typeId]?.let { richText(it) }
                    ?: richText(notification.typeId)
                RichTextView(title, ThemeAccessor.typography.headerPrimary)
                Text(
                    formatDateTime(notification.timestamp, displayTimezone),
                    style = ThemeAccessor.typography.detailSecondary,
                )
            }
            Spacer(Modifier.width(Spacing.small))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Spacing.small),
            ) {
                if (onHideType != null) {
                    // Same title lookup as above but as plain text, falling back to the type id.
                    val typeTitle = notificationTypeTitles[notification.typeId] ?: notification.typeId
                    ItemMenu(
                        menuItems = listOf(
                            MenuItem.Header(text = typeTitle),
                            MenuItem.Button(
                                text = "Hide this type",
                                onClick = { onHideType(notification.typeId) },
                            ),
                        ),
                        isSmall = true,
                        false,
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
                // Avatars of 24dp in a list capped at 100dp wide.
                CharacterList(
                    characters = characters,
                    modifier = Modifier.widthIn(max = 100.dp),
                    characterSize = 24.dp,
                    false,
                )
            }
        }
        Divider(color = ThemeAccessor.colors.divider)
        // The footer strip is always drawn, even when the message has no subtitle.
        Column(
            Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.footerBackground)
                .padding(Spacing.medium),
        ) {
            message.subtitle?.let {
                RichTextView(it, ThemeAccessor.typography.bodySecondary)
            }
        }
    }
}

/**
 * Draws nothing when the relevant entity cannot be resolved, leaving only the spacer before the
 * title.
 */
@Composable
private fun NotificationIcon(
    entities: EntityLookup,
    notification: Notification,
    data: Map<String, Any?>,
) {
    // For kill reports the victim ship's type from the built data is shown instead of the sender.
    if (notification.typeId in listOf("KillReportVictim", "KillReportFinalBlow")) {
        // The safe cast yields null if the value is absent or not stored as an Int, and then no
        // icon is drawn.
        val victimShipId = data["victimShipTypeID"] as? Int
        // Only lookup results of type Account.ListItem are used; any other result is ignored.
        val entity = victimShipId?.let { entities.find(it) as? Account.ListItem }?.data
        if (entity != null) {
            InfoText(
                text = entity.name,
                icon = {
                    EntityIcon(entity = entity, modifier = Modifier.size(32.dp))
                },
            )
        }
    } else {
        // All other types show the sender entity via AccountIcon.
        val entity = entities.find(notification.entityId)
        if (entity != null) {
            AccountIcon(entity)
        }
    }
}
