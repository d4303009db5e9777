/*
 * Runs the start-up loader against a temporary home directory and local ESI and zKillboard stubs,
 * then checks what each component holds afterwards. Setup writes the files the steps read, points
 * the settings at the stubs and edits settings.json on disk. The test then asserts the loaded
 * names, image keys, character, prices, stats, history and delay, and the order of the ESI
 * requests.
 */
package dev.melbevia.rift

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.koinApplication
import stubs.EsiServer
import stubs.ZkillboardServer
import java.awt.image.BufferedImage
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals

class StartupLoaderTest {

    @Test
    fun `the start-up steps load the program's repositories in their order`() = runBlocking {
        val home = Files.createTempDirectory("rift")
        // The temporary home is passed through the rift.home system property, which the finally
        // block clears.
        System.setProperty("rift.home", home.toString())
        home.resolve("characters.json").writeText("""[{"id": 90000001}]""")
        // One history entry, which the history assert counts.
        home.resolve("history.json").writeText("""[{"timestamp": 1, "notification": {"type": "Intel", "systemId": 30000142, "entities": []}}]""")
        Files.createDirectories(home.resolve("images/characters/90000001"))
        // An 8 by 8 RGB image saved as portrait.png gives the image cache its single key, which is
        // checked below without the extension.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", home.resolve("images/characters/90000001/portrait.png").toFile())
        val esi = EsiServer(
            Json.parseToJsonElement(
                """{"characters": [{"id": 90000001, "name": "Alpha Pilot", "corporation_id": 98000001}],
                   "names": [{"id": 34, "name": "Tritanium", "category": "inventory_type"}],
                   "market_prices": {"34": 5.5, "35": 12.0}}""",
            ).jsonObject,
        )
        // One killmail with character 90000001 among the attackers is what makes shipsDestroyed 1.
        val zkill = ZkillboardServer(Json.parseToJsonElement("""{"killmails": [{"victim": 90000009, "attackers": [90000001]}]}""").jsonObject)
        val app = koinApplication { modules(appModule) }
        try {
            val settings = app.koin.get<SettingsStore>()
            settings.update { it.copy(esiBaseUrl = esi.url, zkillboardUrl = zkill.url) }
            // Changed outside the program before the settings step re-reads the file.
            val file = home.resolve("settings.json")
            // The replace changes the file only if the delay is written exactly as
            // "killmailPostDelay": 0. The assert of 300 below depends on that.
            file.writeText(file.readText().replace("\"killmailPostDelay\": 0", "\"killmailPostDelay\": 300"))
            val startupLoader = app.koin.get<StartupLoader>()

            // start gets the runBlocking scope, and the asserts run only after it returns.
            startupLoader.start(this)

            assertEquals("Tritanium", app.koin.get<UniverseNameResolver>().getName(34))
            // Keys are the path under images, without the file extension.
            assertEquals(setOf("characters/90000001/portrait"), app.koin.get<ImageCache>().images.keys)
            assertEquals("Alpha Pilot", app.koin.get<CharacterInfoHolder>().characters.value.single().info?.name)
            assertEquals(mapOf(34 to 5.5, 35 to 12.0), app.koin.get<MarketLoader>().prices.value)
            assertEquals(1, app.koin.get<StatsLoader>().stats.value[90000001]?.shipsDestroyed)
            assertEquals(1, app.koin.get<HistoryRepository>().history.value.size)
            // 300 comes from the edit on disk, not from the update call.
            assertEquals(300, settings.getDelay())
            // The steps' order: type names, the character, then market prices.
            assertEquals(
                listOf("/universe/names/", "/characters/90000001/", "/characters/90000001/roles/", "/markets/prices/"),
                esi.requests.map { it.split(" ")[1] },
            )
        } finally {
            // Runs in finally, so a failing assert still closes the stub servers and clears the
            // property for other tests.
            app.close()
            esi.close()
            zkill.close()
            System.clearProperty("rift.home")
        }
    }
}
