package dev.melbevia.rift.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Static local, so providing a different value recomposes the whole subtree under the provider
 * instead of only its readers. When no provider is present, every color reads as Color.Unspecified
 * and the trailing value is 1.
 */
private val localColors = staticCompositionLocalOf { unspecifiedColors() }

/**
 * Public handle to the private local, so providers can use `provides` and readers can use
 * `.current`.
 */
val LocalColors: ProvidableCompositionLocal<RiftColors> get() = localColors

/**
 * With the flag off, this returns the defaults unchanged. With it on, only the named fields below
 * are overridden and every other field keeps its default. Example: white with copy(alpha = 0.05f)
 * keeps RGB 255,255,255 at about 13 of 255 opacity.
 */
fun resolveColors(isReduceTransparencyEnabled: Boolean): RiftColors {
    // This builds a fresh instance on every call.
    val normalColors = defaultColors()
    // Named arguments here do not depend on constructor order, unlike the positional list in
    // defaultColors, where inserting a field shifts every later value.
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
    Color(0xFF070707.toLong()),
    Color(0xFF141414.toLong()),
    Color(0xFF1F272B.toLong()),
    Color(0xFF05080A.toLong()),
    Color(0xFF1F1F1F.toLong()),
    Color(0xFF1E2022.toLong()),
    Color(0xFFC3E9FF.toLong()),
    Color(0xE5FFFFFF.toLong()),
    Color(0xBFFFFFFF.toLong()),
    Color(0x7FFFFFFF),
    Color(0x4CFFFFFF),
    Color(0xFFD98D00.toLong()),
    Color(0xFFFFB732.toLong()),
    Color(0xFFFFE400.toLong()),
    Color(0xE5FFFFFF.toLong()),
    Color(0xFF6868E1.toLong()),
    Color(0xFF8E8EFF.toLong()),
    Color(0xFF94CCFF.toLong()),
    Color(0xFFAED9FF.toLong()),
    Color(0xFF029C02.toLong()),
    Color(0xFFFB0101.toLong()),
    Color(0xFF595555.toLong()),
    RiftPalette.highlight,
    Color(0xFF41707D.toLong()),
    Color(0xFF172327.toLong()),
    Color(0xFF0A1215.toLong()),
    Color(0xFF36525E.toLong()),
    Color(0xFF355866.toLong()),
    Color(0xFF131C1F.toLong()),
    Color(0xFFEAEAEA.toLong()),
    Color(0xFF7F2628.toLong()),
    Color(0xFF60171A.toLong()),
    Color(0xFF41707F.toLong()),
    Color(0xFF213841.toLong()),
    Color(0xFF71BED3.toLong()),
    Color(0xFFFE5B61.toLong()),
    Color(0xFF303030.toLong()),
    Color(0xFF1E1E1E.toLong()),
    Color(0xFF1E2022.toLong()),
    Color(0xFF1E2022.toLong()),
    Color(0xFF5CADC4.toLong()),
    Color(0xFF424344.toLong()),
    Color(0xFF18262D.toLong()),
    Color(0xFF16272E.toLong()),
    Color(0xFF273E47.toLong()),
    Color(0xFF58A7BF.toLong()),
    Color(0xFF99E5EE.toLong()),
    Color(0xFFFFFFFF.toLong()),
    Color(0xFF180F09.toLong()),
    Color(0xFFF39058.toLong()),
    RiftPalette.rumorBackground,
    RiftPalette.rumorTitleBackground,
    RiftPalette.inputBackground,
    RiftPalette.inlineSuggestion,
    Color(0xFF0A0E15.toLong()),
    Color(0xFF1A1E1F.toLong()),
    Color(0xFF0D557E.toLong()),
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
