/*
 * Holds one State and keeps it fed while start runs. start launches four concurrent collections:
 * the settings flow, the character list, the info provider, and the item lists taken from that
 * provider. Each collection hands its values to a collector object built around this instance.
 * refreshItems copies the current characters into State on demand. start runs until it is
 * cancelled, so the caller must give it its own coroutine.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.settings.persistence.SettingsModel
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The shared state: the player's characters, the display flags of the settings, and the title and
 * item lists of [InfoProvider].
 */
class RiftFlows(
    private val settingsStore: SettingsStore,
    private val characterInfoHolder: CharacterInfoHolder,
    private val infoProvider: InfoProvider,
) {

    data class ItemLists(
        val firstItems: List<Any> = emptyList(),
        val secondItems: List<Any> = emptyList(),
    )

    data class State(
        val items: List<CharacterInfoHolder.CharacterEntry> = emptyList(),
        val showNames: Boolean = true,
        val showOffline: Boolean = true,
        val showStatus: Boolean = true,
        val title: String = "",
        val itemLists: ItemLists = ItemLists(),
    )

    /**
     * Starts from the State() defaults, with every flag true and every list and the title empty,
     * until something writes it.
     */
    val stateFlow = MutableStateFlow(State())

    fun settings(): SettingsModel = settingsStore.flow.value

    fun refreshItems() {
        // update retries when another writer races it, and it replaces only items, keeping the
        // flags, the title and the item lists.
        stateFlow.update { it.copy(items = characterInfoHolder.characters.value) }
    }

    /**
     * Follows the sources until cancelled.
     */
    suspend fun start() = coroutineScope {
        launch { SettingsFlow(settingsStore.flow).collect(SettingsUpdater(this@RiftFlows)) }
        launch { characterInfoHolder.characters.collect(ItemsUpdater(this@RiftFlows)) }
        launch { infoProvider.flow.collect(StateUpdater(this@RiftFlows)) }
        // Only the itemLists part of each provider value reaches ItemsFlow.
        launch { ItemsFlow(infoProvider.flow.map { it.itemLists }).collect(RefreshCollector(this@RiftFlows)) }
    }
}
