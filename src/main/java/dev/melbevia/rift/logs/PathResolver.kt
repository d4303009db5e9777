/*
 * Returns the first existing directory among three candidates taken in order; for /x these are
 * /x/logs/Chatlogs, /x/Chatlogs and then /x itself.
 */
package dev.melbevia.rift.logs

import java.nio.file.Path
import kotlin.io.path.isDirectory

/**
 * Resolves a configured path to an existing chat log folder: the "Chatlogs" folder in it (when it
 * names the game's "EVE" or "logs" folder), or the folder itself. Null when none exists.
 */
class PathResolver {

    fun resolve(path: Path): Path? {
        return listOf(path.resolve("logs").resolve("Chatlogs"), path.resolve("Chatlogs"), path)
            .firstOrNull { it.isDirectory() }
    }
}
