/*
 * Starts RiftFlows from the real app module and checks that its combined state follows three
 * sources. Settings flags come from SettingsStore, items from CharacterInfoHolder, and the title
 * and item lists from InfoProvider. Each test launches start in a background job, drives a source
 * through Koin, waits on stateFlow for the expected state and cancels the job. The Koin
 * application is built per test instance and closed after each test.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class RiftFlowsTest {
    private val app = koinApplication {
        // Settings live in a fresh temp file for each test instance.
        val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
        modules(appModule, module { single { settings } })
    }
    private val flows = app.koin.get<RiftFlows>()

    @AfterTest
    fun stop() = app.close()

    @Test
    fun `settings changes reach the flags and character list changes reach the items`() = runBlocking {
        val job = launch(Dispatchers.Default) { flows.start() }
        val characters = listOf(CharacterInfoHolder.CharacterEntry(2112000001, null))
        withTimeout(5000) {
            app.koin.get<SettingsStore>().update { it.copy(showOffline = false, showStatus = false) }
            // showNames was not touched, so it is expected to keep its true default while the
            // other two flags turn off.
            flows.stateFlow.first { !it.showOffline && !it.showStatus && it.showNames }
            app.koin.get<CharacterInfoHolder>().update(characters)
            flows.stateFlow.first { it.items == characters }
            // An empty list must also reach the items, not just a non-empty one.
            app.koin.get<CharacterInfoHolder>().update(emptyList())
            flows.stateFlow.first { it.items.isEmpty() }
        }
        job.cancelAndJoin()
    }

    @Test
    fun `the provider's info reaches the title and item lists, the other fields stay`() = runBlocking {
        val job = launch(Dispatchers.Default) { flows.start() }
        val itemLists = RiftFlows.ItemLists(listOf(1), listOf(2))
        withTimeout(5000) {
            app.koin.get<SettingsStore>().update { it.copy(showNames = false) }
            // Waiting for the settings change first makes the final state hold both the flag and
            // the provider's info.
            flows.stateFlow.first { !it.showNames }
            app.koin.get<InfoProvider>().update(InfoProvider.Info("Pilots", itemLists))
            val state = flows.stateFlow.first { it.title == "Pilots" }
            // Comparing whole State values shows that every field not set here keeps its default.
            assertEquals(RiftFlows.State(showNames = false, title = "Pilots", itemLists = itemLists), state)
        }
        job.cancelAndJoin()
    }
}
