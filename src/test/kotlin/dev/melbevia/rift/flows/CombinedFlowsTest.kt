/*
 * Checks that CombinedFlows merges several sources into one nullable state. The first test starts
 * it with an item map and feeds per-id statuses and group values, which must land on the matching
 * items. The second writes to its owned flows and sources and reads them back at fixed positions
 * among sixteen values. Each test runs start in a background job, waits for a non-null state that
 * meets its condition and then cancels the job.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.data.ItemGroups
import dev.melbevia.rift.data.ItemValue
import dev.melbevia.rift.data.ViewModelFlows
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filterNotNull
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

class CombinedFlowsTest {
    private val app = koinApplication {
        modules(appModule, module { single { SettingsStore(Files.createTempDirectory("rift").resolve("settings.json")) } })
    }
    private val combined = app.koin.get<CombinedFlows>()

    @AfterTest
    fun stop() = app.close()

    @Test
    fun `item statuses and group values reach their items by id`() = runBlocking {
        // Only ids 7 and 8 are in the starting map.
        val job = launch(Dispatchers.Default) { combined.start(mapOf(7 to ItemValue(7), 8 to ItemValue(8))) }
        val status = ViewModelFlows.ItemStatus("online")
        val value = ItemGroups.MapItemValue("ships", 2.5)
        withTimeout(5000) {
            app.koin.get<ViewModelFlows>().update(7, status)
            app.koin.get<ItemGroups>().update(8, value)
            // Id 9 is not in the map, so its value is dropped and the expected map still holds
            // only 7 and 8.
            app.koin.get<ItemGroups>().update(9, value)
            // The state starts as null, hence filterNotNull before waiting.
            val state = combined.state.filterNotNull().first { it.items[8]?.value != null && it.items[7]?.status != null }
            assertEquals(mapOf(7 to ItemValue(7, status = status), 8 to ItemValue(8, value = value)), state.items)
        }
        job.cancelAndJoin()
    }

    @Test
    fun `each owned flow and source reaches its place among the sixteen values`() = runBlocking {
        val job = launch(Dispatchers.Default) { combined.start() }
        withTimeout(5000) {
            combined.flows[0].value = "first"
            // Positions pinned here: flows[0] to values[0], sources[0] to values[4], sources[5] to
            // values[14] and flows[7] to values[15].
            combined.sources[0].update("fifth")
            combined.sources[5].update("fifteenth")
            combined.flows[7].value = "sixteenth"
            // Only the two last writes are waited on; the earlier two are expected to be in the
            // same state by then.
            val values = combined.state.filterNotNull().first { it.values[15] == "sixteenth" && it.values[14] == "fifteenth" }.values
            assertEquals(listOf("first", "fifth", "fifteenth", "sixteenth"), listOf(values[0], values[4], values[14], values[15]))
        }
        job.cancelAndJoin()
    }
}
