/*
 * Walks the image folder and its subfolders on the IO dispatcher, decoding every PNG into a
 * Compose bitmap keyed by its relative path.
 */
package dev.melbevia.rift

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.skia.Image
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.extension
import kotlin.io.path.invariantSeparatorsPathString
import kotlin.io.path.readBytes
import kotlin.io.path.relativeTo

private val logger = KotlinLogging.logger {}

/**
 * The images saved in [folder] (`images` of the data folder), by their path there without the
 * extension, for example `characters/90000001/portrait`.
 */
class ImageCache(private val folder: Path) {

    val images = mutableMapOf<String, ImageBitmap>()

    suspend fun load() = withContext(Dispatchers.IO) {
        if (!folder.exists()) return@withContext
        // use closes the walk's stream. A file at images/ships/587/render.png gets the key
        // ships/587/render, with forward slashes on every platform.
        Files.walk(folder).use { paths ->
            paths.filter { it.extension == "png" }.forEach { path ->
                val key = path.relativeTo(folder).invariantSeparatorsPathString.removeSuffix(".png")
                try {
                    // The extension test is case-sensitive, so .PNG files are skipped. A file that
                    // fails to read or decode is logged and left out, and the walk goes on.
                    images[key] = Image.makeFromEncoded(path.readBytes()).toComposeImageBitmap()
                } catch (e: IllegalArgumentException) {
                    logger.warn { "Image $path could not be read" }
                } catch (e: IOException) {
                    logger.warn { "Image $path could not be read" }
                }
            }
        }
    }
}
