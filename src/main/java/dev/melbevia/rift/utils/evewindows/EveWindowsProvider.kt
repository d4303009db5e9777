/*
 * Invoked like a function, it returns the windows or why they could not be listed.
 */
package dev.melbevia.rift.utils.evewindows

/**
 * Lists the game's windows on one operating system.
 */
interface EveWindowsProvider {
    operator fun invoke(): EveWindowsResult
}
