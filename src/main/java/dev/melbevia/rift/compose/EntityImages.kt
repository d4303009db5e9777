/*
 * Loads images from the image server in the settings and shows them as logos, portraits and type
 * icons. EntityImageLoader downloads a path on the IO dispatcher, decodes it with Skia and caches
 * each success by path. ImageServerIcon asks the loader from a produceState. Its box shows only a
 * dark background until the image arrives, and keeps showing it when loading fails. The public
 * composables build the server path for each kind of entity and pick a size.
 */
package dev.melbevia.rift.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.Dp
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.skia.Image
import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.ConcurrentHashMap

private val logger = KotlinLogging.logger {}

/**
 * Loads the images of the game's entities from the image server in the settings, each once.
 */
class EntityImageLoader(private val settings: SettingsStore) {

    /**
     * One HTTP client shared by every request of this loader.
     */
    private val client = HttpClient.newHttpClient()
    /**
     * Keyed by the path including its size query, so each size of an image is cached separately.
     * Failures are not stored and are tried again on the next load.
     */
    private val images = ConcurrentHashMap<String, ImageBitmap>()

    /**
     * A cache hit returns without switching dispatchers. Two concurrent misses for one path both
     * download, and the later one replaces the cached entry.
     */
    suspend fun load(path: String): ImageBitmap? = images[path] ?: withContext(Dispatchers.IO) {
        // The server URL is read from the settings at call time, so a changed server applies to
        // the next uncached load. Example: corporations/5/logo?size=64 is appended to it after a
        // slash.
        val request = HttpRequest.newBuilder(URI.create("${settings.flow.value.imageServerUrl}/$path")).build()
        try {
            val response = client.send(request, HttpResponse.BodyHandlers.ofByteArray())
            // Only status 200 is decoded. Any other status is logged and gives null.
            if (response.statusCode() == 200) {
                // The image is cached after it has been decoded into a Compose bitmap.
                Image.makeFromEncoded(response.body()).toComposeImageBitmap().also { images[path] = it }
            } else {
                logger.warn { "Image $path not loaded: HTTP ${response.statusCode()}" }
                null
            }
        } catch (e: IOException) {
            // Network errors are logged and give null, just like a bad status.
            logger.warn { "Image $path not loaded: $e" }
            null
        }
    }
}

@Composable
private fun ImageServerIcon(path: String, size: Int, modifier: Modifier) {
    // The loader is looked up once for this call site and kept across recompositions.
    val loader = remember { koin.get<EntityImageLoader>() }
    // Restarts when path or size changes, and size is sent as a query parameter. The value starts
    // as null, which shows the empty background.
    val image by produceState<ImageBitmap?>(null, path, size) { value = loader.load("$path?size=$size") }
    // The modifier sizes the box, and the image fills it whatever pixel size was loaded.
    Box(modifier.background(ThemeAccessor.colors.backgroundDark)) {
        image?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxSize()) }
    }
}

/**
 * The logo of the corporation or faction [id], [size] pixels wide on the image server.
 */
@Composable
fun EntityIcon(id: Int, size: Int, modifier: Modifier = Modifier) = ImageServerIcon("corporations/$id/logo", size, modifier)

/**
 * The logo of the alliance [id], [size] pixels wide on the image server.
 */
@Composable
fun AllianceIcon(id: Int, size: Int, modifier: Modifier = Modifier) = ImageServerIcon("alliances/$id/logo", size, modifier)

/**
 * [content] standing for the alliance [id].
 */
@Composable
fun AllianceLabel(id: Int, content: @Composable () -> Unit) {
    Box(Modifier.hoverBackground()) { content() }
}

/**
 * [content] standing for the corporation [id].
 */
@Composable
fun CorporationLabel(id: Int, content: @Composable () -> Unit) {
    Box(Modifier.hoverBackground()) { content() }
}

/**
 * The portraits of [characters], [characterSize] each, their names in tooltips or beside them with
 * [showNames].
 */
@Composable
fun CharacterList(
    characters: List<CharacterInfoHolder.CharacterEntry>,
    modifier: Modifier,
    characterSize: Dp,
    showNames: Boolean,
) {
    // Portraits wrap onto new rows when the width runs out, with small gaps in both directions.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        characters.forEach { character ->
            val name = character.info?.name ?: character.id.toString()
            // Portraits are always requested at 64 pixels and scaled to characterSize. This path
            // matches the one used for characters below, so both share one cached image per
            // character.
            val portrait = @Composable { ImageServerIcon("characters/${character.id}/portrait", 64, Modifier.size(characterSize)) }
            if (showNames) {
                Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small), verticalAlignment = Alignment.CenterVertically) {
                    portrait()
                    Text(name, style = ThemeAccessor.typography.bodyPrimary)
                }
            } else {
                // Without showNames, the name goes to InfoText with the portrait as its icon.
                InfoText(name, icon = portrait)
            }
        }
    }
}

/**
 * The image of [entity] on the image server: a portrait, a logo or a type icon; other categories
 * have none.
 */
@Composable
fun EntityIcon(entity: UniverseName, modifier: Modifier = Modifier) {
    // Factions use the corporation logo path with their own id. Other categories return before
    // anything is composed.
    val path = when (entity.category) {
        UniverseCategory.Character -> "characters/${entity.id}/portrait"
        UniverseCategory.Corporation, UniverseCategory.Faction -> "corporations/${entity.id}/logo"
        UniverseCategory.Alliance -> "alliances/${entity.id}/logo"
        UniverseCategory.InventoryType -> "types/${entity.id}/icon"
        else -> return
    }
    // Always 64 pixels, matching CharacterList, so a character's portrait is fetched and cached
    // once for both.
    ImageServerIcon(path, 64, modifier)
}
