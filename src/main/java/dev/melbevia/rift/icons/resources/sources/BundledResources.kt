/*
 * Names the bundled resources: the generated drawable holder, and a reader that gives the bytes of
 * a file addressed relative to the generated resource folder.
 */
package dev.melbevia.rift.icons.resources.sources

import dev.melbevia.rift.generated.resources.Res
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The resources that ship with the program: the drawable holder and the files under
 * composeResources/dev.melbevia.rift.generated.resources on the classpath.
 */
object BundledResources {
    val source = Res.drawable

    /**
     * The opt-in is needed because readResourceBytes is marked as internal resource API.
     */
    @OptIn(InternalResourceApi::class)
    suspend fun loadBytes(path: String): ByteArray =
        readResourceBytes("composeResources/dev.melbevia.rift.generated.resources/$path")
}
