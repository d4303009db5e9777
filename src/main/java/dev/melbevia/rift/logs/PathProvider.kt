/*
 * Builds the default chat log folder for the running OS: the Documents folder under the user's
 * home, or under Steam's Proton prefix on Linux, with EVE/logs/Chatlogs inside it. It does not
 * check that the folder exists.
 */
package dev.melbevia.rift.logs

import dev.melbevia.rift.utils.Platform
import java.nio.file.Path

/**
 * The folder the game writes its chat logs to by default on this OS.
 */
class PathProvider(private val platform: Platform) {

    fun getDefaultPath(): Path {
        val home = Path.of(System.getProperty("user.home"))
        val documents = when (platform) {
            // On Linux the game runs under Steam's Proton, in a prefix of its own.
            Platform.Linux -> home.resolve(".steam/steam/steamapps/compatdata/8500/pfx/drive_c/users/steamuser/Documents")
            Platform.Windows, Platform.MacOs -> home.resolve("Documents")
        }
        return documents.resolve("EVE").resolve("logs").resolve("Chatlogs")
    }
}
