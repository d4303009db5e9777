/*
 * Wraps caller content so that it opens a dropdown menu of headers and buttons. The only state is
 * isExpanded, remembered per call. The opener modifier on the surrounding Box sets it true, and
 * both the menu's dismiss request and every button click set it false. Headers are plain text,
 * while buttons collapse the menu and then run their own action. isSmall chooses both the smaller
 * detail text styles and the smaller vertical padding.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.onPointerEvent
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor

/**
 * An entry of an [ItemMenu].
 */
sealed interface MenuItem {
    data class Header(val text: String) : MenuItem
    data class Button(val text: String, val onClick: () -> Unit) : MenuItem
}

/**
 * [content] that opens a menu of [menuItems] on a click, or on a right click with
 * [openOnRightClick]. Small menus use the smaller text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ItemMenu(
    menuItems: List<MenuItem>,
    isSmall: Boolean,
    openOnRightClick: Boolean,
    content: @Composable () -> Unit,
) {
    var isExpanded by remember { mutableStateOf(false) }
    val opener = if (openOnRightClick) {
        // Only a press made while the secondary button is held opens the menu. In this mode no
        // click handler is installed, so a primary click does not open it.
        Modifier.onPointerEvent(PointerEventType.Press) { if (it.buttons.isSecondaryPressed) isExpanded = true }
    } else {
        Modifier.clickable(interactionSource = null, indication = null) { isExpanded = true }
    }
    Box(opener) {
        content()
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier.background(ThemeAccessor.colors.menuBackground),
        ) {
            // Vertical padding follows isSmall (4 dp or 8 dp from Spacing), while horizontal
            // padding stays 8 dp either way.
            val padding = if (isSmall) Spacing.small else Spacing.medium
            menuItems.forEach { item ->
                when (item) {
                    is MenuItem.Header -> Text(
                        text = item.text,
                        style = if (isSmall) ThemeAccessor.typography.detailSecondary else ThemeAccessor.typography.bodySecondary,
                        modifier = Modifier.padding(horizontal = Spacing.medium, vertical = padding),
                    )
                    is MenuItem.Button -> Text(
                        text = item.text,
                        style = if (isSmall) ThemeAccessor.typography.detailPrimary else ThemeAccessor.typography.bodyPrimary,
                        modifier = Modifier
                            .hoverBackground()
                            .clickable(interactionSource = null, indication = null) {
                                // The menu is collapsed before the action runs, so it is already
                                // closed even if the action throws.
                                isExpanded = false
                                item.onClick()
                            }
                            .padding(horizontal = Spacing.medium, vertical = padding),
                    )
                }
            }
        }
    }
}
