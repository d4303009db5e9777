/*
 * Runs a FlowStore from the real app module against an ItemGroups instance. It checks how groups
 * added under one key become the store's item states and its selection map. The store collects in
 * a background job that the test cancels at the end. Each step waits with first on the expected
 * state, and the whole sequence fails if any wait passes five seconds.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.data.items.Item
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.flow.FlowStore.ItemState
import dev.melbevia.rift.flow.FlowStore.Status
import dev.melbevia.rift.flow.ItemGroups.Key
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals

class FlowStoreTest {

    @Test
    fun `group changes under the current key reach the items and the selection, a new key starts over`() = runBlocking {
        val app = koinApplication {
            // The extra module supplies a SettingsStore backed by a fresh temp file.
            modules(appModule, module { single { SettingsStore(Files.createTempDirectory("rift").resolve("settings.json")) } })
        }
        val store = app.koin.get<FlowStore>()
        val groups = app.koin.get<ItemGroups>()
        val ships = Key("ships")
        val modules = Key("modules")
        val frigate = Item(1, "Frigate", isSelected = true)
        val cruiser = Item(2, "Cruiser")
        val battleship = Item(3, "Battleship", isSelected = true)
        // The key is set before start, so the first group added under ships already counts.
        store.state.update { it.copy(key = ships) }
        val job = launch(Dispatchers.Default) { store.start() }
        withTimeout(5000) {
            groups.add(ships, listOf(frigate, cruiser))
            store.state.first { it.items.size == 2 }
            // A group under the other key goes in between the two ship groups; had it reached the
            // items, the size-3 state below would hold the shield and the list check would fail.
            groups.add(modules, listOf(Item(4, "Shield", isSelected = true)))
            groups.add(ships, listOf(battleship))
            val state = store.state.first { it.items.size == 3 }
            // Items keep insertion order, and each status follows the item's isSelected flag.
            assertEquals(
                listOf(ItemState(frigate, Status.Selected), ItemState(cruiser, Status.Unselected), ItemState(battleship, Status.Selected)),
                state.items,
            )
            // The selection follows right after the items.
            store.selected.first { it == mapOf(ships to listOf(frigate, battleship)) }

            // Switching key drops the ship items: both the items and the selection are rebuilt
            // from the modules group alone.
            store.state.update { it.copy(key = modules) }
            store.state.first { it.key == modules && it.items.map { itemState -> itemState.item.id } == listOf(4) }
            store.selected.first { it[modules]?.map { item -> item.id } == listOf(4) }
        }
        job.cancelAndJoin()
        app.close()
    }
}
