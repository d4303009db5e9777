/*
 * Builds the theme's color set: resolveColors takes a fresh defaultColors instance and, when its
 * flag is on, returns a copy with changed alphas, some colors replaced and saturationMultiplier
 * set to 0; otherwise it returns the defaults unchanged. The result is meant to be handed to
 * LocalColors. When no provider sits above a reader, LocalColors falls back to a set where every
 * color is Color.Unspecified and the multiplier is 1.
 */
package dev.melbevia.rift.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * A static local does not track individual reads, so providing a new value recomposes the whole
 * subtree under the provider. The default factory runs only when a reader has no provider above
 * it.
 */
private val localColors = staticCompositionLocalOf { unspecifiedColors() }

/**
 * Returns the same private instance on every access, and its public type lets callers write
 * LocalColors provides value.
 */
val LocalColors: ProvidableCompositionLocal<RiftColors> get() = localColors

/**
 * With the flag set, white-based entries such as knightBorder become white at 10% opacity, and
 * menuBackground becomes fully transparent. Any field not named in the copy keeps its default
 * value.
 */
fun resolveColors(isReduceTransparencyEnabled: Boolean): RiftColors {
    // Built anew on each call, so changes made to the copy never reach another caller's result.
    val normalColors = defaultColors()
    // The copy replaces only the named properties, so a color added to RiftColors later keeps its
    // default in both branches unless it is listed here.
    return if (isReduceTransparencyEnabled) normalColors.copy(
        riftInk = normalColors.riftInk.copy(alpha = 0.4f),
        knightQuestionBackground = Color(0xFFFFFFFF).copy(alpha = 0.05f),
        knightBackground = normalColors.knightBackground.copy(alpha = 0.6f),
        knightHeaderBackground = Color(0xFFFFFFFF).copy(alpha = 0.1f),
        knightBorder = Color(0xFFFFFFFF).copy(alpha = 0.1f),
        messageBorder = Color(0xFFFFFFFF).copy(alpha = 0.3f),
        scrollbarDragged = normalColors.scrollbarDragged.copy(alpha = 0.5f),
        scrollbarHover = normalColors.scrollbarHover.copy(alpha = 0.5f),
        commandInputBackground = normalColors.commandInputBackground.copy(alpha = 0.5f),
        commandInputInlineSuggestion = normalColors.commandInputInlineSuggestion.copy(alpha = 0.5f),
        initiativeProgress = Color(0xFF5B878E),
        initiativeBar = Color(0xFFFFFFFF).copy(alpha = 0.1f),
        menuBackground = Color.Transparent,
        saturationMultiplier = 0f,
    ) else normalColors
}

/**
 * Default colors, given in [RiftColors] constructor order.
 */
@Suppress("LongMethod")
private fun defaultColors() = RiftColors(
    Color(0xFF070707),
    Color(0xFF141414),
    Color(0xFF1F272B),
    Color(0xFF05080A),
    Color(0xFF1F1F1F),
    Color(0xFF1E2022),
    Color(0xFFC3E9FF),
    Color(0xE5FFFFFF),
    Color(0xBFFFFFFF),
    Color(0x7FFFFFFF),
    Color(0x4CFFFFFF),
    Color(0xFFD98D00),
    Color(0xFFFFB732),
    Color(0xFFFFE400),
    Color(0xE5FFFFFF),
    Color(0xFF6868E1),
    Color(0xFF8E8EFF),
    Color(0xFF94CCFF),
    Color(0xFFAED9FF),
    Color(0xFF029C02),
    Color(0xFFFB0101),
    Color(0xFF595555),
    RiftPalette.highlight,
    Color(0xFF41707D),
    Color(0xFF172327),
    Color(0xFF0A1215),
    Color(0xFF36525E),
    Color(0xFF355866),
    Color(0xFF131C1F),
    Color(0xFFEAEAEA),
    Color(0xFF7F2628),
    Color(0xFF60171A),
    Color(0xFF41707F),
    Color(0xFF213841),
    Color(0xFF71BED3),
    Color(0xFFFE5B61),
    Color(0xFF303030),
    Color(0xFF1E1E1E),
    Color(0xFF1E2022),
    Color(0xFF1E2022),
    Color(0xFF5CADC4),
    Color(0xFF424344),
    Color(0xFF18262D),
    Color(0xFF16272E),
    Color(0xFF273E47),
    Color(0xFF58A7BF),
    Color(0xFF99E5EE),
    Color(0xFFFFFFFF),
    Color(0xFF180F09),
    Color(0xFFF39058),
    RiftPalette.rumorBackground,
    RiftPalette.rumorTitleBackground,
    RiftPalette.inputBackground,
    RiftPalette.inlineSuggestion,
    Color(0xFF0A0E15),
    Color(0xFF1A1E1F),
    Color(0xFF0D557E),
    1F,
)

/**
 * Return a new [RiftColors] with all colors set to [Color.Unspecified].
 */
private fun unspecifiedColors() = RiftColors(
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    1F,
)
