/*
 * Shows a hover tooltip as a popup next to its content. RiftTooltipArea tracks hover through its
 * own interaction source and composes the popup only while the pointer is over the content and
 * text is non-null. PopupPosition decides where the popup lands relative to that content. Of the
 * two InfoText overloads, one is a tooltip wrapper that is always in info mode, and the other is a
 * small circled-letter mark that draws nothing when its flag is off.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor

/**
 * Where a popup opens next to the element it belongs to.
 */
enum class PopupPosition : PopupPositionProvider {
    /** Below the element, starting at its left edge. */
    BottomLeft {
        // Uses only the anchor bounds: the popup's top-left corner goes to the anchor's
        // bottom-left. An anchor at left 40 and bottom 100 gives offset (40, 100). Window size,
        // layout direction and popup size play no part.
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize,
        ) = IntOffset(anchorBounds.left, anchorBounds.bottom)
    },
}

/**
 * [content] with a tooltip reading [text] while the pointer is over it; no tooltip when [text] is
 * null. With [isInfo] the tooltip starts with an info mark.
 */
@Composable
fun RiftTooltipArea(
    text: String?,
    isInfo: Boolean,
    position: PopupPosition = PopupPosition.BottomLeft,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // propagateMinConstraints gives content the same minimum constraints as the Box, so a minimum
    // size set through modifier applies to content too.
    Box(modifier.hoverable(interactionSource), propagateMinConstraints = true) {
        content()
        // Both checks are needed: a null text suppresses the popup even while the content is
        // hovered.
        if (isHovered && text != null) {
            // The leading mark is chosen by isInfo and is later called with null.
            val mark = if (isInfo) RiftTooltipAreaSingletons.instance.TrueComposable else RiftTooltipAreaSingletons.instance.FalseComposable
            Popup(popupPositionProvider = position) {
                Row(
                    modifier = Modifier
                        .background(ThemeAccessor.colors.tooltipBackground)
                        .border(1.dp, ThemeAccessor.colors.border)
                        .padding(Spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    mark(null)
                    Text(text, style = ThemeAccessor.typography.bodyPrimary)
                }
            }
        }
    }
}

/**
 * Text or an icon, [icon], that explains itself with [text] in a tooltip.
 */
@Composable
fun InfoText(
    text: String,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
) {
    // Always in info mode with the default BottomLeft position; the icon becomes the hovered
    // content.
    RiftTooltipArea(text, isInfo = true, modifier = modifier, content = icon)
}

/**
 * The info mark of a tooltip: a circled "i" of [size] dp (14 when null), drawn only when [isInfo].
 */
@Composable
fun InfoText(isInfo: Boolean, size: Int?) {
    // Returns before composing anything, so with isInfo false the call takes up no space in the
    // parent layout.
    if (!isInfo) return
    Box(
        modifier = Modifier.size((size ?: 14).dp).border(1.dp, ThemeAccessor.colors.textHighlighted, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The letter's font size is 0.7 times the box size, in sp. A null size gives 14 × 0.7 =
        // 9.8 sp, and size 20 gives 14 sp.
        Text("i", style = ThemeAccessor.typography.detailHighlighted.copy(fontWeight = FontWeight.Bold, fontSize = ((size ?: 14) * 0.7f).sp))
    }
}
