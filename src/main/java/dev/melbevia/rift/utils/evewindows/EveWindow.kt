package dev.melbevia.rift.utils.evewindows

/**
 * A game client window that a provider found, with the character its title names.
 */
data class EveWindow(
    val id: StableHashing,
    val characterName: String,
    val title: String,
    val bounds: WindowBounds,
    val state: EveWindowState,
    val isFocused: Boolean,
    val processId: Int? = null,
    val windowLayer: Int? = null,
)
