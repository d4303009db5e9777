/*
 * Detects the operating system from os.name and locates the program's data folder.
 */
package dev.melbevia.rift.utils

import java.nio.file.Path
import java.nio.file.Paths

enum class Platform {
    Windows,
    MacOs,
    Linux,
    ;

    companion object {
        /**
         * Computed from the system property on every access.
         */
        val current: Platform
            get() {
                val name = System.getProperty("os.name").lowercase()
                // Any name not starting with windows or mac counts as Linux.
                return when {
                    name.startsWith("windows") -> Windows
                    name.startsWith("mac") -> MacOs
                    else -> Linux
                }
            }

        /**
         * The folder of the program's settings and data; the system property rift.home overrides it.
         */
        val dataDirectory: Path
            get() = System.getProperty("rift.home")?.let { Paths.get(it) }
                ?: Paths.get(System.getProperty("user.home"), ".rift")
    }
}
