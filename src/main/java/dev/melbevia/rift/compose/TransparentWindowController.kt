/*
 * Sets window transparency in two ways: native opacity on the AWT window peer, and a see-through,
 * animated background color for Compose content. Both read the transparency modifier from
 * SettingsStore as a flow, so a settings change recomposes them. setTransparency applies opacity
 * during composition, and getWindowBackgroundColor returns a color that animates between the
 * active and inactive theme colors.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package dev.melbevia.rift.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.util.lerp
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.map
import java.awt.Component
import java.awt.peer.WindowPeer
import kotlin.math.max

private val logger = KotlinLogging.logger {}

class TransparentWindowController(
    private val os: Platform,
    private val settings: SettingsStore,
) {
    /**
     * Read once at construction, so changing the setting later does not update this value or
     * isTransparencySupported.
     */
    val transparencyEnabled = settings.isTransparentWindowEnabled()
    val isTransparencySupported get() = transparencyEnabled && os != Platform.Linux

    @Composable
    fun setTransparency(
        window: ComposeWindow,
        enabled: Boolean,
    ) {
        if (os != Platform.Linux) return
        val opacity by settings.updates().map { it.windowTransparencyModifier }
            .collectAsState(settings.windowTransparencyModifier())
        // Reading focus from the composition local means a focus change recomposes and re-applies
        // opacity.
        val focused = LocalWindowInfo.current.isWindowFocused

        // Used only for its side effect: the opacity is pushed again whenever any of these four
        // keys changes.
        remember(window, enabled, opacity, focused) {
            setWindowTransparent(window, enabled && transparencyEnabled, opacity, focused)
        }
    }

    @Composable
    fun getWindowBackgroundColor(
        activeTransition: Transition<Boolean>,
        isTransparent: Boolean,
    ): Color {
        return if (isTransparent && isTransparencySupported) {
            val settings = remember { KoinProvider.getKoin().get<SettingsStore>() }
            val factor by settings.updates().map { it.windowTransparencyModifier }
                .collectAsState(settings.windowTransparencyModifier())
            // The target colors depend on factor, so a new modifier value changes the animation
            // targets on recomposition.
            val color by activeTransition.animateColor(
                label = "ColorAnimation",
            ) { isActive ->
                val alpha = lerp(0.20f, 0.9f, factor)
                if (isActive) {
                    // The active window keeps at least 0.60 alpha, so factor 0.5 gives 0.60, not
                    // 0.55.
                    ThemeAccessor.colors.windowBackgroundActive.copy(alpha = max(0.60f, alpha))
                } else {
                    ThemeAccessor.colors.windowBackground.copy(alpha = alpha)
                }
            }
            color
        } else {
            // Without transparency both targets are the theme's own colors at their own alpha.
            val color by activeTransition.animateColor(
                label = "ColorAnimation",
            ) { isActive ->
                if (isActive) ThemeAccessor.colors.windowBackgroundActive else ThemeAccessor.colors.windowBackground
            }
            color
        }
    }

    private fun setWindowTransparent(
        window: ComposeWindow,
        enabled: Boolean,
        opacity: Float,
        isFocused: Boolean,
    ) {
        try {
            // The AWT peer is not exposed publicly, so it is read through reflection
            val field = Component::class.java.getDeclaredField("peer")
            field.setAccessible(true)
            val peer = field.get(window)!!
            // Focused windows get a fixed 0.8 whatever the modifier; unfocused ones map 0.5 to
            // 0.55; disabled means fully opaque.
            val opacityValue = if (enabled) {
                if (isFocused) {
                    0.8f
                } else {
                    lerp(0.35f, 0.75f, opacity)
                }
            } else {
                1f
            }
            (peer as WindowPeer).setOpacity(opacityValue)
        } catch (e: ReflectiveOperationException) {
            // On failure the opacity is left unchanged and only a debug line is logged.
            logger.debug { "Could not set window opacity: $e" }
        }
    }
}
