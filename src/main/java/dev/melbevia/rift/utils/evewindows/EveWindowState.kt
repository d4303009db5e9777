/*
 * The visibility of a game client window: normal, minimized or hidden.
 */
package dev.melbevia.rift.utils.evewindows

enum class EveWindowState {
    Normal,
    Minimized,
    Hidden,
}
