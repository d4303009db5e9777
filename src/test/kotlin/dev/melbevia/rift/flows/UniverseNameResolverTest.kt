/*
 * Drives UniverseNameResolver from the real app module against a local EsiServer that knows 2,500
 * names, and checks what it caches and what it sends. The settings point the ESI base URL at that
 * server before the Koin modules load. sentIds reads the ids back out of each recorded request
 * body. One test covers a mix of known, invalid and unresolvable ids and the cache on a second
 * call; the other checks how a large batch is split into requests.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class UniverseNameResolverTest {
    /**
     * 2,500 consecutive ids, from 90,000,000 to 90,002,499.
     */
    private val knownIds = (90_000_000L until 90_002_500L).toList()
    private val esi = EsiServer(
        buildJsonObject {
            putJsonArray("names") {
                knownIds.forEach { id ->
                    addJsonObject {
                        put("id", id)
                        put("name", "Pilot $id")
                        // Even ids are characters and odd ones corporations, so ids[0] resolves as
                        // Character and ids[1] as Corporation below.
                        put("category", if (id % 2 == 0L) "character" else "corporation")
                    }
                }
            }
        },
    )
    private val app = koinApplication {
        val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json"))
        // Set before the modules load, so the resolver sends its requests to the local server.
        settings.update { it.copy(esiBaseUrl = esi.url) }
        modules(appModule, module { single { settings } })
    }
    private val resolver = app.koin.get<UniverseNameResolver>()

    @AfterTest
    fun stop() {
        app.close() // appModule's singles keep their instances until closed
        esi.close()
    }

    /** The ids in the request bodies, per request. */
    private fun sentIds() = esi.requests.map { it.substringAfter('[').substringBefore(']').split(',').map(String::toLong) }

    @Test
    fun `known ids resolve around an invalid one, cached and unresolvable ids are not sent`() = runBlocking {
        val ids = knownIds.take(300)
        val invalid = 95_000_000L
        val unresolvable = listOf(40_000_001L, 1_035_000_000_000L)
        // 300 known ids, one id the server has no name for, and two ids expected never to reach
        // the server.
        resolver.resolveIds(Originator.ChatLogs, ids + invalid + unresolvable)

        ids.forEach { assertEquals("Pilot $it", resolver.getName(it.toInt())) }
        assertEquals(UniverseCategory.Character, resolver.getCategory(ids[0]))
        assertEquals(UniverseCategory.Corporation, resolver.getCategory(ids[1]))
        // The server has no name for the invalid id, so nothing is cached for it.
        assertNull(resolver.getName(invalid.toInt()))
        // The chunk holding the invalid id is halved until that id goes out alone.
        assertTrue(listOf(invalid) in sentIds())
        assertTrue(sentIds().flatten().none { it in unresolvable })

        // With the log cleared, a second call for the same ids must send nothing: every name comes
        // from the cache.
        esi.requests.clear()
        resolver.resolveIds(Originator.ChatLogs, ids)
        assertEquals(emptyList(), esi.requests)
    }

    @Test
    fun `2500 new ids go out as chunks of 1000, 1000 and 500`() = runBlocking {
        resolver.resolveIds(Originator.ChatLogs, knownIds)
        // Sorted so the check doesn't depend on the order the requests arrive; 2,500 splits as
        // 1,000 + 1,000 + 500.
        assertEquals(listOf(500, 1000, 1000), sentIds().map { it.size }.sorted())
        assertEquals("Pilot ${knownIds.last()}", resolver.getName(knownIds.last().toInt()))
    }
}
