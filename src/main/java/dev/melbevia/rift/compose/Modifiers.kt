/*
 * Small Modifier helpers and a date-time formatter shared by the composables: a hover tint,
 * conditional chaining of a modifier, and a timestamp string with a fixed pattern.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.compose.theme.ThemeAccessor
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Draws the theme's hovered background while the pointer is over the element.
 */
@Composable
fun Modifier.hoverBackground(): Modifier {
    // The source is remembered per call site, so each element using this modifier tracks its own
    // hover. hoverable feeds the source, and collectIsHoveredAsState turns it into state that
    // triggers recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    return hoverable(interactionSource)
        .background(if (isHovered) ThemeAccessor.colors.backgroundHovered else Color.Transparent)
}

/**
 * Adds [modifier] only when [condition] holds.
 */
fun Modifier.composedIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this

/**
 * DateTimeFormatter is immutable, so this one instance serves every call. HH is the 24-hour field,
 * so a quarter past three in the afternoon prints as 15:15.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

/**
 * A moment as date and time in [zone], for example "2026-12-15 03:20".
 */
fun formatDateTime(instant: Instant, zone: ZoneId): String = dateTimeFormatter.format(instant.atZone(zone))
