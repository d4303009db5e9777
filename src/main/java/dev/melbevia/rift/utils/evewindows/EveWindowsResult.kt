/*
 * The outcome of listing windows: the windows found, or one of three reasons there are none, two
 * of them carrying a message.
 */
package dev.melbevia.rift.utils.evewindows

sealed interface EveWindowsResult {
    data class Success(val windows: List<EveWindow>) : EveWindowsResult
    data class Error(val message: String) : EveWindowsResult
    data class Unsupported(val message: String) : EveWindowsResult

    /**
     * The program lacks the accessibility permission it needs to read other programs' windows.
     */
    data object NotTrusted : EveWindowsResult
}
