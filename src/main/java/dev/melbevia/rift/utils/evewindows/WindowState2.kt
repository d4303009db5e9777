package dev.melbevia.rift.utils.evewindows

enum class WindowState2 {
    Normal,
    Minimized,
    Hidden,
}
