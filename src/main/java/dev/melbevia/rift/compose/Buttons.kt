/*
 * Two styled clickable controls for the theme. Both track hover through a remembered interaction
 * source and use it to switch colours. Their click handling draws no press effect. Button also
 * checks whether its one-line label was cut and passes the full text to a tooltip only then.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Picks Button's colours. Secondary has a neutral background and a border that changes on hover.
 * Negative uses the error colours.
 */
enum class ButtonType {
    Secondary,
    Negative,
}

/**
 * A button with [text] on one line, coloured by [type]. When the text does not fit, its full text
 * shows as a tooltip at [horizontalPopupPosition].
 */
@Composable
fun Button(
    text: String,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPopupPosition: PopupPosition = PopupPosition.BottomLeft,
) {
    // Remembered so the same source survives recompositions. hoverable feeds it, and the hover
    // state is read from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Resets to false whenever text changes, so a new label is measured fresh, and the layout
    // callback below sets it.
    var isCut by remember(text) { mutableStateOf(false) }
    val colors = ThemeAccessor.colors
    // Secondary switches its border on hover. Negative switches its background from
    // errorBackgroundDark to errorBackground and keeps the error border.
    val (background, border) = when (type) {
        ButtonType.Secondary -> colors.buttonBackground to if (isHovered) colors.buttonBorderHovered else colors.buttonBorder
        ButtonType.Negative -> (if (isHovered) colors.errorBackground else colors.errorBackgroundDark) to colors.error
    }
    // The text goes to the tooltip only while isCut is true. Otherwise null is passed.
    RiftTooltipArea(text.takeIf { isCut }, isInfo = false, horizontalPopupPosition, modifier) {
        // hoverable gets the interaction source for hover tracking, while clickable gets none and
        // no indication, so a click draws no press effect.
        Box(
            modifier = Modifier
                .hoverable(interactionSource)
                .clickable(interactionSource = null, indication = null, onClick = onClick)
                .background(background)
                .border(1.dp, border)
                .padding(horizontal = Spacing.large, vertical = Spacing.medium),
            contentAlignment = Alignment.Center,
        ) {
            // One line with an ellipsis. hasVisualOverflow reports whether the ellipsis cut
            // anything, and when isCut flips the button composes once more with the tooltip text.
            Text(
                text = text,
                style = ThemeAccessor.typography.bodyHighlighted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { isCut = it.hasVisualOverflow },
            )
        }
    }
}

/**
 * A clickable [icon] of [iconSize] with the word [text] beside it, lit up while hovered.
 */
@Composable
fun IconButton(
    icon: DrawableResource,
    iconSize: Dp,
    text: String,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // On hover the whole row, icon and text, takes the hovered background. Otherwise it is
    // transparent.
    Row(
        modifier = Modifier
            .hoverable(interactionSource)
            .clickable(interactionSource = null, indication = null, onClick = onClick)
            .background(if (isHovered) ThemeAccessor.colors.backgroundHovered else Color.Transparent)
            .padding(Spacing.small),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is given, so the text beside the icon is its only label.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize))
        Text(text = text, style = ThemeAccessor.typography.bodyHighlighted)
    }
}
