/*
 * Checks that the character holder first lists the characters stored in the home folder and then
 * fills in their details from ESI. The test points rift.home at a fresh temporary folder holding
 * two characters and serves only one of them from a stub ESI server. It builds the app's Koin
 * graph, points the ESI base URL at the stub, and calls prepare() before load(). After prepare()
 * both entries exist with null info. After load() the known one has its name, corporation, roles
 * and stored scopes, and the unknown one keeps null info.
 */
package dev.melbevia.rift.characters

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.koinApplication
import stubs.EsiServer
import java.nio.file.Files
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals

class CharacterInfoHolderTest {

    @Test
    fun `signed-in characters load their details, and one that ESI does not know stays without info`() = runBlocking {
        val home = Files.createTempDirectory("rift")
        // Set before the application is built, because the ids asserted after prepare() can only
        // come from the characters file written under this folder.
        System.setProperty("rift.home", home.toString())
        home.resolve("characters.json").writeText(
            """[{"id": 2112000001, "scopes": ["esi-assets.read_assets.v1"]}, {"id": 2112000002}]""",
        )
        val esi = EsiServer(
            Json.parseToJsonElement(
                """{"characters": [{"id": 2112000001, "name": "Some Pilot", "corporation_id": 98000001, "roles": ["Director"]}]}""",
            ).jsonObject,
        )
        val app = koinApplication { modules(appModule) }
        try {
            app.koin.get<SettingsStore>().update { it.copy(esiBaseUrl = esi.url) }
            val holder = app.koin.get<CharacterInfoHolder>()

            holder.prepare()
            assertEquals(listOf(2112000001, 2112000002), holder.characters.value.map { it.id })
            assertEquals(listOf(null, null), holder.characters.value.map { it.info })

            holder.load()
            assertEquals(
                listOf(
                    CharacterInfoHolder.CharacterEntry(
                        2112000001,
                        CharacterInfoHolder.Info("Some Pilot", 98000001, listOf("Director")),
                        setOf("esi-assets.read_assets.v1"),
                    ),
                    CharacterInfoHolder.CharacterEntry(2112000002, null),
                ),
                holder.characters.value,
            )
        } finally {
            // The property is cleared last so that later tests in the same JVM don't inherit the
            // temporary home.
            app.close()
            esi.close()
            System.clearProperty("rift.home")
        }
    }
}
