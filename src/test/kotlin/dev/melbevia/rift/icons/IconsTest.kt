/*
 * Checks the icon map that getIcons builds from the bundled resources. The first test rebuilds the
 * map from each registration function and proves that no key is registered twice and that every
 * key points at the resource of the same id. It then paints all drawables into one offscreen
 * Compose scene and compares each cell's centre pixel with the centre of the decoded image. The
 * second test scans the icon source files for quoted resource paths and checks their count and
 * that each is on the classpath.
 */
@file:OptIn(InternalResourceApi::class)

package dev.melbevia.rift.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import dev.melbevia.rift.generated.resources.Res
import dev.melbevia.rift.generated.resources.deleteicon
import dev.melbevia.rift.generated.resources.esiLogo16
import dev.melbevia.rift.generated.resources.menuZkillboard
import dev.melbevia.rift.generated.resources.windowWarning
import dev.melbevia.rift.icons.resources.getIcons
import dev.melbevia.rift.icons.resources.sources.BundledResources
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.jetbrains.compose.resources.painterResource
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import kotlin.test.assertTrue

class IconsTest {

    @Test
    fun `the icon map holds every registered key once and each drawable paints its own placeholder`() {
        // Each function fills its own map; comparing the sum of their sizes with the merged map's
        // size catches a key registered by two functions, since the merge would then be smaller.
        val registrations = listOf<MutableMap<String, DrawableResource>.() -> Unit>(
            { registerDrawables() }, { registerDrawables(this) }, { registerDrawableResources(this) },
            { registerIcons(this) }, { addIcons(this) },
        ).map { buildMap(it) }
        val icons = getIcons(BundledResources)
        assertEquals(registrations.sumOf { it.size }, icons.size)
        // Merging with + means the final map must equal exactly the union of the five
        // registrations.
        assertEquals(registrations.reduce { all, part -> all + part }, icons)
        // Resources are equal when their ids are: each key holds the resource of its own id.
        icons.forEach { (key, resource) -> assertEquals(DrawableResource("drawable:$key", emptySet()), resource) }
        // Snake-case keys point at the generated camel-case accessors, e.g. "window_warning" at
        // Res.drawable.windowWarning.
        assertSame(icons["deleteicon"], Res.drawable.deleteicon)
        assertSame(icons["window_warning"], Res.drawable.windowWarning)
        assertSame(icons["esi_logo_16"], Res.drawable.esiLogo16)
        assertSame(icons["menu_zkillboard"], Res.drawable.menuZkillboard)
        assertSame(icons["map_marker_place_bookmark"], getMapMarkerPlaceBookmark(BundledResources.source))

        // One 16 px cell per drawable; each cell's centre shows the centre colour of its own image.
        val cells = icons.entries.toList()
        val columns = 24
        // At density 1 one dp is one pixel. With 24 columns of 16 px the width is 384; the height
        // rounds rows up, e.g. 50 drawables give 50 / 24 + 1 = 3 rows, 48 px.
        val scene = ImageComposeScene(columns * 16, (cells.size / columns + 1) * 16, Density(1f)) {
            Box {
                cells.forEachIndexed { index, (_, resource) ->
                    val offset = Modifier.offset((index % columns * 16).dp, (index / columns * 16).dp)
                    Image(painterResource(resource), null, offset.size(16.dp))
                }
            }
        }
        // The scene is closed even if rendering throws.
        val pixels = try { scene.render().toComposeImageBitmap().toPixelMap() } finally { scene.close() }
        cells.forEachIndexed { index, (key, resource) ->
            val image = ImageIO.read(runBlocking { getDrawableResourceBytes(getSystemResourceEnvironment(), resource) }.inputStream())
            val expected = image.getRGB(image.width / 2, image.height / 2)
            // The centre sits 8 px into the cell, e.g. index 30 samples (104, 24).
            val painted = pixels[index % columns * 16 + 8, index / columns * 16 + 8].toArgb()
            // Shifts 0, 8, 16 and 24 pick the blue, green, red and alpha bytes of the ARGB ints;
            // each may differ by at most 3, and a failure names the key.
            assertTrue((0..24 step 8).all { abs((expected shr it and 255) - (painted shr it and 255)) <= 3 }, key)
        }
    }

    @Test
    fun `every image path the icon files name is on the classpath`() {
        // The path is relative to the working directory the tests run in, and only files directly
        // in that folder are scanned.
        val paths = File("src/main/java/dev/melbevia/rift/icons").listFiles()!!.filter { it.isFile }
            .flatMap { file -> Regex("\"(composeResources/[^\"]+)\"").findAll(file.readText()).map { it.groupValues[1] } }
        // The number of distinct quoted paths must equal the number of icons.
        assertEquals(getIcons(BundledResources).size, paths.toSet().size)
        paths.forEach { assertTrue(javaClass.classLoader.getResource(it) != null, it) }
    }
}
