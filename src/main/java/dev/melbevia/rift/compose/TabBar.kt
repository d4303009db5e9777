/*
 * A tab bar and the hover and selection tracking it uses. SelectionState holds two snapshot-backed
 * flags. withSelection writes them from pointer enter, pointer exit and click events, and
 * rememberSelectionColor reads them to animate a background, so a change to either flag recomposes
 * and re-animates its reader. RiftTabBar gives one SelectionState to every tab, while the
 * underline follows selectedPage, which is independent of that state.
 */
package dev.melbevia.rift.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor

/**
 * Whether an element is hovered and whether a click selected it.
 */
class SelectionState {
    var isHovered by mutableStateOf(false)
    /**
     * Each click flips this flag, so two clicks bring it back to false; nothing else here resets
     * it.
     */
    var isSelected by mutableStateOf(false)
}

/**
 * Keeps [state] up to date: hovering sets isHovered, a click toggles isSelected.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withSelection(state: SelectionState): Modifier = this
    .onPointerEvent(PointerEventType.Enter) { state.isHovered = true }
    .onPointerEvent(PointerEventType.Exit) { state.isHovered = false }
    .clickable(interactionSource = null, indication = null) { state.isSelected = !state.isSelected }

/**
 * The background of an element with [state]: selected, hovered, or none.
 */
@Composable
fun rememberSelectionColor(state: SelectionState): State<Color> {
    val colors = ThemeAccessor.colors
    // Selection wins over hover: an element that is both selected and hovered gets
    // selectionBackground, and hover alone gets backgroundHovered.
    val target = when {
        state.isSelected -> colors.selectionBackground
        state.isHovered -> colors.backgroundHovered
        else -> Color.Transparent
    }
    // Animates from the previous target to the new one instead of jumping, so toggling selection
    // fades the background.
    return animateColorAsState(target, label = "SelectionColor")
}

enum class TabBarPage(val title: String) {
    Default("Default"),
}

/**
 * One tab per page; [selectedPage] is underlined, and the bar follows [selectionState].
 */
@Composable
fun RiftTabBar(selectedPage: TabBarPage, selectionState: SelectionState) {
    // Read once for the whole bar, so every tab shows the same background.
    val background by rememberSelectionColor(selectionState)
    Row(Modifier.fillMaxWidth().background(ThemeAccessor.colors.headerBackground)) {
        TabBarPage.entries.forEach { page ->
            val isSelected = page == selectedPage
            // Every tab's withSelection writes the same shared selectionState, so hovering over or
            // clicking any tab changes the background of all of them.
            Column(Modifier.withSelection(selectionState).background(background).width(120.dp)) {
                Text(
                    text = page.title,
                    style = if (isSelected) ThemeAccessor.typography.bodyHighlighted else ThemeAccessor.typography.bodySecondary,
                    modifier = Modifier.padding(Spacing.medium),
                )
                // A 2 dp underline, coloured only on the tab equal to selectedPage.
                Box(
                    Modifier.fillMaxWidth().height(2.dp)
                        .background(if (isSelected) ThemeAccessor.colors.primaryAccent else Color.Transparent),
                )
            }
        }
    }
}
