/*
 * Checks the theme offscreen with ImageComposeScene. RiftTheme must provide the colours of
 * resolveColors(false) and bodyPrimary as the text style. resolveColors(true) may change only a
 * fixed list of fields, and the debug window must paint in the theme's colours. render() draws one
 * frame and closes the scene even when drawing throws.
 */
package dev.melbevia.rift.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import dev.melbevia.rift.compose.theme.RiftColors
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.compose.theme.LocalColors
import dev.melbevia.rift.compose.theme.resolveColors
import dev.melbevia.rift.compose.theme.riftTypography
import dev.melbevia.rift.debug.DebugWindowComposables
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class ThemeTest {

    /**
     * Density 1 makes one dp one pixel, so the pixel coordinates in the assertions equal layout
     * units.
     */
    private fun render(width: Int = 64, height: Int = 64, content: @Composable () -> Unit) =
        ImageComposeScene(width, height, Density(1f), content = content).let { scene ->
            try {
                scene.render().toComposeImageBitmap().toPixelMap()
            } finally {
                scene.close()
            }
        }

    @Test
    fun `RiftTheme provides the resolved colors and bodyPrimary as the text style`() {
        var colors: RiftColors? = null
        var textStyle: TextStyle? = null
        // The composable writes the provided values into the outer variables during the single
        // frame that render() draws.
        render {
            RiftTheme {
                colors = LocalColors.current
                textStyle = LocalTextStyle.current
            }
        }
        // The argument false selects the normal palette, not the reduced-transparency one.
        assertEquals(resolveColors(false), colors)
        assertEquals(riftTypography(resolveColors(false)).bodyPrimary, textStyle)
    }

    @Test
    fun `reduced transparency overrides only the named colors`() {
        val normal = resolveColors(false)
        val reduced = resolveColors(true)
        assertEquals(Color.Transparent, reduced.menuBackground)
        assertEquals(0f, reduced.saturationMultiplier)
        assertEquals(normal.riftInk.copy(alpha = 0.4f), reduced.riftInk)
        assertNotEquals(normal.knightBorder, reduced.knightBorder)
        assertEquals(normal.border, reduced.border)
        assertEquals(normal.windowBackground, reduced.windowBackground)
        // Copying the normal colours with every overridden field taken from the reduced set must
        // give the reduced set itself. Any other field that differs fails this check, so a new
        // override has to be added to this list.
        assertEquals(
            normal.copy(
                riftInk = reduced.riftInk, knightQuestionBackground = reduced.knightQuestionBackground,
                knightBackground = reduced.knightBackground, knightHeaderBackground = reduced.knightHeaderBackground,
                knightBorder = reduced.knightBorder, messageBorder = reduced.messageBorder,
                scrollbarDragged = reduced.scrollbarDragged, scrollbarHover = reduced.scrollbarHover,
                commandInputBackground = reduced.commandInputBackground,
                commandInputInlineSuggestion = reduced.commandInputInlineSuggestion,
                initiativeProgress = reduced.initiativeProgress, initiativeBar = reduced.initiativeBar,
                menuBackground = reduced.menuBackground, saturationMultiplier = reduced.saturationMultiplier,
            ),
            reduced,
        )
    }

    @Test
    fun `the debug window draws its IP label in the theme's colors`() {
        val pixels = render { RiftTheme { DebugWindowComposables.content() } }
        val colors = resolveColors(false)
        // Pixel 0,0 lies on the label's border, 2,2 inside it, and 40,40 outside the label in the
        // transparent scene.
        assertEquals(colors.border.toArgb(), pixels[0, 0].toArgb())
        assertEquals(colors.background.toArgb(), pixels[2, 2].toArgb())
        assertEquals(Color.Transparent.toArgb(), pixels[40, 40].toArgb())
    }
}
