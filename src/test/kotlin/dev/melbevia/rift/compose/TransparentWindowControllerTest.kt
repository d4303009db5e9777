/*
 * Checks the window background that TransparentWindowController picks for each platform, focus
 * state and transparency setting. background() starts global Koin with the test's settings store,
 * composes one frame that reads the colour, then stops Koin, so each call stands alone. stop()
 * after each test stops Koin again in case an assertion failed first.
 */
package dev.melbevia.rift.compose

import androidx.compose.animation.core.updateTransition
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.compose.theme.resolveColors
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class TransparentWindowControllerTest {

    private val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))

    @AfterTest
    fun stop() = stopKoin()

    private fun background(os: Platform, focused: Boolean): Color {
        startKoin { modules(module { single { settings } }) }
        val controller = TransparentWindowController(os, settings)
        var color = Color.Unspecified
        val scene = ImageComposeScene(8, 8) {
            // updateTransition starts at its target state on the first composition, so one frame
            // gives the final colour without any animation.
            RiftTheme { color = controller.getWindowBackgroundColor(updateTransition(focused), isTransparent = true) }
        }
        scene.render()
        scene.close()
        stopKoin()
        return color
    }

    @Test
    fun `translucent backgrounds follow the transparency modifier where the platform supports them`() {
        val colors = resolveColors(false)
        settings.update { it.copy(isTransparentWindowEnabled = true, windowTransparencyModifier = 0.5f) }
        // With the modifier at 0.5 the unfocused alpha is 0.55 and the focused one 0.60; at 1 the
        // focused macOS alpha is 0.9.
        assertEquals(colors.windowBackground.copy(alpha = 0.55f), background(Platform.Windows, focused = false))
        assertEquals(colors.windowBackgroundActive.copy(alpha = 0.60f), background(Platform.Windows, focused = true))
        settings.update { it.copy(windowTransparencyModifier = 1f) }
        assertEquals(colors.windowBackgroundActive.copy(alpha = 0.9f), background(Platform.MacOs, focused = true))
        // Linux windows get their translucency from the window's opacity, so the background stays opaque.
        assertEquals(colors.windowBackground, background(Platform.Linux, focused = false))
        // With transparency off, the focused background is the opaque active colour.
        settings.update { it.copy(isTransparentWindowEnabled = false) }
        assertEquals(colors.windowBackgroundActive, background(Platform.Windows, focused = true))
    }
}
