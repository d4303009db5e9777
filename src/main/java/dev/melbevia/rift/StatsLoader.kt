/*
 * Fetches zKillboard statistics for each held character and publishes them by character id in a
 * state flow.
 */
package dev.melbevia.rift

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.zkillboard.ZkillCharacterStats
import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The killboard statistics of the player's characters, from zKillboard.
 */
class StatsLoader(
    private val characterInfoHolder: CharacterInfoHolder,
    private val zkillboardClient: ZkillboardClient,
) {

    private val mutableStats = MutableStateFlow<Map<Int, ZkillCharacterStats>>(emptyMap())
    val stats: StateFlow<Map<Int, ZkillCharacterStats>> = mutableStats.asStateFlow()

    suspend fun load() {
        // Characters are requested one at a time, and failed requests are left out. Two characters
        // with one failure give a one-entry map, and no characters give an empty map.
        mutableStats.value = characterInfoHolder.characters.value.mapNotNull { character ->
            (zkillboardClient.getCharacterStats(character.id) as? NetworkResult.Success)?.let { character.id to it.data }
        }.toMap()
    }
}
