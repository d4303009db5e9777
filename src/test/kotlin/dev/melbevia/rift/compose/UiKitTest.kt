/*
 * Exercises shared UI pieces offscreen. Synthetic pointer clicks in an ImageComposeScene hit the
 * tab bar, a button and a filter item. The tests also cover the two scroll actions on a
 * LazyListState, the delayed text reset, and entity icons loaded through a stub image server. The
 * icon test starts global Koin with only the settings and the image loader, and stops it in
 * finally.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.compose.theme.resolveColors
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import stubs.EsiServer
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalComposeUiApi::class)
class UiKitTest {

    private val colors = resolveColors(false)

    /**
     * The move comes before the press so the pointer is already at the spot, and the press and
     * release land on the same element.
     */
    private fun ImageComposeScene.click(at: Offset) {
        sendPointerEvent(PointerEventType.Move, at)
        sendPointerEvent(PointerEventType.Press, at, button = PointerButton.Primary)
        sendPointerEvent(PointerEventType.Release, at, button = PointerButton.Primary)
    }

    @Test
    fun `tab bar, button and filter item react to clicks in the theme's colors`() {
        val tabSelection = SelectionState()
        var clicks = 0
        var isActive by mutableStateOf(false)
        val bounds = mutableMapOf<String, Rect>()
        // Each box's bounds are recorded during layout, so clicks and pixel checks follow the real
        // layout instead of fixed coordinates.
        fun Modifier.named(name: String) = onGloballyPositioned { bounds[name] = it.boundsInRoot() }
        val scene = ImageComposeScene(240, 200, Density(1f)) {
            RiftTheme {
                Column {
                    Box(Modifier.named("tabs")) { RiftTabBar(TabBarPage.Default, tabSelection) }
                    Box(Modifier.named("button")) { Button("Leave", ButtonType.Negative, onClick = { clicks++ }) }
                    // filtered is the inverse of isActive, and the click handler stores the value
                    // it is given.
                    Box(Modifier.named("filter")) {
                        FilterItem("Module (3)", filtered = !isActive, onClick = { isActive = it })
                    }
                }
            }
        }
        try {
            // The first frame lays everything out, which fills bounds before getValue reads it.
            scene.render(0)
            // The tab bar is the first child of the column, so 60,10 lands on it.
            scene.click(Offset(60f, 10f))
            scene.click(bounds.getValue("button").center)
            val filter = bounds.getValue("filter")
            scene.click(filter.center)
            (0..2).forEach { scene.render(it * 1_000_000_000L) }
            val pixels = scene.render(3_000_000_000).toComposeImageBitmap().toPixelMap()
            assertEquals(true, tabSelection.isSelected)
            assertEquals(colors.selectionBackground.toArgb(), pixels[60, 2].toArgb())
            assertEquals(1, clicks)
            // One click turns isActive on because the filter's callback passes the new state. In
            // the pixel check below, 8 plus 2 plus 2 puts the fill 12 pixels from the box's left
            // edge, so 14 samples two pixels inside it.
            assertEquals(true, isActive)
            // The filter's box: 8dp padding, 2dp border and padding, then the primary fill.
            assertEquals(colors.primary.toArgb(), pixels[filter.left.toInt() + 14, filter.center.y.toInt()].toArgb())
        } finally {
            scene.close()
        }
    }

    @Test
    fun `scroll actions apply the action and jump to the item`() {
        val state = LazyListState()
        val scene = ImageComposeScene(100, 100) {
            // Fifty rows make indexes 30 and 12 real targets for the scrolls.
            LazyColumn(state = state) { items(50) { Box(Modifier.height(20.dp)) } }
        }
        try {
            scene.render()
            val applied = mutableListOf<String>()
            // The action records its value, then scrolls so that item 30 is the first visible one.
            runBlocking { ScrollToItemAction({ value: String -> applied += value }, "b", state, 30).runSuspend(this) }
            assertEquals(30, state.firstVisibleItemIndex)
            // The index of the IndexedValue is the target row; its value is what gets applied.
            runBlocking { ScrollToIndexedItemAction({ value: String -> applied += value }, IndexedValue(12, "c"), state).runSuspend(this) }
            assertEquals(12, state.firstVisibleItemIndex)
            assertEquals(listOf("b", "c"), applied)
        } finally {
            scene.close()
        }
    }

    @Test
    fun `text is cleared a second later unless the reset is cancelled`() = runBlocking {
        val cleared = mutableStateOf("Copied")
        // Awaited directly, so the one-second delay has passed when the assertion runs.
        ResetTextAfterDelay(cleared).runSuspend(this)
        assertEquals("", cleared.value)

        val kept = mutableStateOf("Copied")
        val reset = launch { ResetTextAfterDelay(kept).runSuspend(this) }
        delay(200)
        reset.cancel()
        // 200 ms plus 1000 ms is past the one-second mark, so the text would already be cleared if
        // the cancel had not stopped the reset.
        delay(1000)
        assertEquals("Copied", kept.value)
    }

    @Test
    fun `entity icons load from the image server in the settings, unknown ids stay blank`() {
        // The stub knows only alliance 99000001; use closes the server after the test.
        EsiServer(Json.parseToJsonElement("""{"images": {"alliances": [99000001]}}""").jsonObject).use { server ->
            val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
            settings.update { it.copy(imageServerUrl = "${server.url}/images") }
            startKoin { modules(module { single { settings }; single { EntityImageLoader(get()) } }) }
            val scene = ImageComposeScene(16, 32, Density(1f)) {
                RiftTheme {
                    Column {
                        AllianceIcon(99000001, size = 64, modifier = Modifier.size(16.dp))
                        AllianceIcon(1, size = 64, modifier = Modifier.size(16.dp))
                    }
                }
            }
            try {
                val blank = colors.backgroundDark.toArgb()
                // Re-renders every 50 ms for up to five seconds, until the first icon's centre
                // leaves the dark placeholder colour.
                val deadline = System.currentTimeMillis() + 5000
                var pixels = scene.render().toComposeImageBitmap().toPixelMap()
                while (pixels[8, 8].toArgb() == blank && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50)
                    pixels = scene.render().toComposeImageBitmap().toPixelMap()
                }
                // The loaded icon's centre must be opaque, in the colour this expression derives
                // from the id. The unknown id's icon at 8,24 stays the placeholder, yet both ids
                // were requested at size 64.
                assertEquals(0xFF000000.toInt() or ("99000001".hashCode() or 0x404040), pixels[8, 8].toArgb())
                assertEquals(blank, pixels[8, 24].toArgb())
                assertEquals(
                    setOf("GET /images/alliances/99000001/logo?size=64 ", "GET /images/alliances/1/logo?size=64 "),
                    server.requests.toSet(),
                )
            } finally {
                scene.close()
                stopKoin()
            }
        }
    }
}
