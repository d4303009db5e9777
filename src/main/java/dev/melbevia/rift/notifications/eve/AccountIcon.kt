/*
 * Renders an account's entity image at 32 dp inside InfoText, which supplies the name tooltip.
 */
package dev.melbevia.rift.notifications.eve

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.EntityIcon
import dev.melbevia.rift.compose.InfoText
import dev.melbevia.rift.repositories.Account

/**
 * The image of [account], its name in a tooltip.
 */
@Composable
fun AccountIcon(account: Account) {
    // Only ListItem accounts are drawn; the image comes from the account's data.
    when (account) {
        is Account.ListItem -> InfoText(account.name) {
            EntityIcon(entity = account.data, modifier = Modifier.size(32.dp))
        }
    }
}
