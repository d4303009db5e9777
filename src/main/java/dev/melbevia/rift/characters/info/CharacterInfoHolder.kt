package dev.melbevia.rift.characters.info

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The player's characters that the program knows, and the solar system each one is in.
 */
class CharacterInfoHolder {

    data class CharacterEntry(
        val id: Int,
        val info: Info?,
        val scopes: Set<String> = emptySet(),
        val isHidden: Boolean = false,
    )

    data class Info(
        val name: String,
        val corporationId: Int,
        val roles: List<String>? = null,
    )

    private val entries = MutableStateFlow<List<CharacterEntry>>(emptyList())
    val characters: StateFlow<List<CharacterEntry>> = entries.asStateFlow()

    private val systemIds = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /**
     * Solar system id by character id.
     */
    val locations: StateFlow<Map<Int, Int>> = systemIds.asStateFlow()

    fun update(characters: List<CharacterEntry>) {
        entries.value = characters
    }

    fun setLocation(characterId: Int, systemId: Int) {
        systemIds.update { it + (characterId to systemId) }
    }

    val characterEntries get() = characters
}
