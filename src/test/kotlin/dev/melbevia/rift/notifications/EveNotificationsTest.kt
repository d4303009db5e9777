/*
 * Runs the notification feature end to end against a local EsiServer that serves names, images and
 * two notifications for one character, with the app's Koin module and a SettingsStore in a temp
 * folder. The fields build in declaration order: the server first, then settings pointed at its
 * URL, then Koin with those settings, then the character holder, and last the repository. load()
 * runs the repository until notifications arrive. The tests then check ordering and name lookup,
 * the builder's titles and subtitles, and Compose cards rendered offscreen in an ImageComposeScene
 * and driven through their semantics nodes. stop() ends the global Koin and the server after every
 * test, because each test instance starts Koin again.
 */
package dev.melbevia.rift.notifications

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.compose.theme.RiftTheme
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.network.esi.models.EntityType
import dev.melbevia.rift.notifications.eve.EveNotificationCard
import dev.melbevia.rift.notifications.eve.EveNotificationsContent
import dev.melbevia.rift.notifications.eve.EveNotificationsRepository
import dev.melbevia.rift.notifications.eve.Notification
import dev.melbevia.rift.notifications.eve.NotificationBuilder
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import stubs.EsiServer
import java.nio.file.Files
import java.time.Instant
import java.time.ZoneId
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class EveNotificationsTest {
    /**
     * Names resolve ids by category, "images" lists the ids that have pictures, and notifications
     * are keyed by character id, each with a text of one "key: value" per line.
     */
    private val esi = EsiServer(
        Json.parseToJsonElement(
            """{
              "names": [
                {"id": 90000001, "name": "Pilot One", "category": "character"},
                {"id": 90000002, "name": "Pilot Two", "category": "character"},
                {"id": 1000125, "name": "Police", "category": "corporation"},
                {"id": 587, "name": "Rifter", "category": "inventory_type"},
                {"id": 30000142, "name": "Jita", "category": "solar_system"}
              ],
              "images": {"types": [587], "characters": [90000001]},
              "notifications": {"90000001": [
                {"notification_id": 1, "sender_id": 1000125, "sender_type": "corporation", "type": "KillReportVictim",
                 "timestamp": "2026-12-01T10:00:00Z", "text": "killMailID: 1\nvictimShipTypeID: 587\n"},
                {"notification_id": 2, "sender_id": 1000125, "sender_type": "corporation", "type": "StructureUnderAttack",
                 "timestamp": "2026-12-01T11:00:00Z", "text": "charID: 90000002\nsolarsystemID: 30000142\nstructureID: 1035000000001\n"}
              ]}
            }""",
        ).jsonObject,
    )
    /**
     * The update runs while the object is built, so the API and image URLs already point at this
     * server before any Koin component reads the settings.
     */
    private val settings = SettingsStore(Files.createTempDirectory("rift").resolve("settings.json")).apply {
        update { it.copy(esiBaseUrl = esi.url, imageServerUrl = "${esi.url}/images") }
    }
    /**
     * The extra module supplies this SettingsStore, so the app's components read the URLs set
     * above.
     */
    private val koin = startKoin { modules(appModule, module { single { settings } }) }.koin
    private val holder = koin.get<CharacterInfoHolder>().apply {
        // 90000003 is unknown to ESI: its failure leaves the other character's notifications.
        update(listOf(CharacterInfoHolder.CharacterEntry(90000001, CharacterInfoHolder.Info("Pilot One", 1000125)), CharacterInfoHolder.CharacterEntry(90000003, null)))
    }
    private val repository = koin.get<EveNotificationsRepository>()

    @AfterTest
    fun stop() {
        // startKoin registers a global context and fails if one is already started, so it must be
        // stopped before the next test instance is built.
        stopKoin()
        esi.close()
    }

    /**
     * mergingEnabled = false returns every node on its own, so texts inside merged cards can still
     * be found one by one.
     */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> = semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
    private fun ImageComposeScene.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    /**
     * Sorting by top edge makes first() the topmost clickable, which belongs to the first card in
     * the list.
     */
    private fun ImageComposeScene.clickables() = nodes().filter { SemanticsActions.OnClick in it.config }.sortedBy { it.boundsInRoot.top }
    /**
     * Invokes the node's click action directly instead of sending pointer input; the !! expects
     * every node passed here to carry an action.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * start() keeps running, so it is launched and then cancelled as soon as a state with
     * notifications arrives; the timeout caps the wait at ten seconds, and the state is returned.
     */
    private fun load() = runBlocking {
        val job = launch { repository.start() }
        withTimeout(10_000) { repository.state.first { it.notifications.isNotEmpty() } }.also { job.cancel() }
    }

    @Test
    fun `notifications load newest first with their entities named, and a hidden type stays hidden`() {
        val state = load()
        // StructureUnderAttack is stamped 11:00 and KillReportVictim 10:00, so newest first puts
        // the structure notice ahead.
        assertEquals(listOf("StructureUnderAttack", "KillReportVictim"), state.notifications.map { it.typeId })
        assertEquals(listOf(90000001), state.notifications[0].recipientIds)
        // The ids come from different places: 587 from the kill text, 30000142 and 90000002 from
        // the structure text, and 1000125 as the sender of both.
        assertEquals(listOf("Rifter", "Jita", "Pilot Two", "Police"), listOf(587, 30000142, 90000002, 1000125).map { state.entities.find(it)?.name })

        val scene = ImageComposeScene(480, 900, Density(1f)) { RiftTheme { EveNotificationsContent() } }
        try {
            scene.render()
            // The kill card shows the builder's title and subtitle, while the structure card shows
            // its type id as text.
            assertTrue(listOf("StructureUnderAttack", "Ship lost", "Your Rifter was destroyed").all { it in scene.texts() })
            // The topmost clickable belongs to the newest card, the structure notice; after
            // clicking it, the next render shows a "Hide this type" entry.
            scene.clickables().first().click()
            scene.render()
            scene.nodes().first { "Hide this type" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.click()
            scene.render()
            // Hiding stores the type id in settings, and the next render drops that card but keeps
            // the kill card.
            assertEquals(setOf("StructureUnderAttack"), settings.flow.value.hiddenNotificationTypes)
            assertTrue("StructureUnderAttack" !in scene.texts())
            assertTrue("Ship lost" in scene.texts())
        } finally {
            scene.close()
        }
    }

    @Test
    fun `details become a message with names, broken details say so`() {
        val entities = load().entities
        val builder = koin.get<NotificationBuilder>()
        val time = Instant.parse("2026-12-01T10:00:00Z")
        // The arguments are the type, the raw text, the loaded entities, sender 1000125, receiver
        // 90000001 and the time; data holds the parsed values plus notification_receiverID as a
        // Long.
        val kill = builder.buildNotification("KillReportVictim", "killMailID: 1\nvictimShipTypeID: 587\n", entities, 1000125, 90000001, time)
        assertEquals("Ship lost", kill.title?.text?.text)
        assertEquals("Your Rifter was destroyed", kill.subtitle?.text?.text)
        assertEquals(587, kill.data["victimShipTypeID"])
        assertEquals(90000001L, kill.data["notification_receiverID"])
        // A type given in snake case gets no title, and its subtitle lists each key with its id
        // replaced by the entity name; the trailing newline is not kept.
        val other = builder.buildNotification("structure_under_attack", "charID: 90000002\nsolarsystemID: 30000142\n", entities, 1000125, 90000001, time)
        assertNull(other.title)
        assertEquals("charID: Pilot Two\nsolarsystemID: Jita", other.subtitle?.text?.text)
        // Details that do not parse give no title, an empty data map, and a subtitle that quotes
        // the raw text after a fixed prefix.
        val broken = builder.buildNotification("KillReportVictim", "{broken: [", entities, 1000125, 90000001, time)
        assertEquals(Triple(null, "Notification details unavailable: {broken: [", emptyMap()), Triple(broken.title, broken.subtitle?.text?.text, broken.data))
    }

    @Test
    fun `a card without hiding shows title, zoned time, subtitle, ship icon and recipients but no menu`() {
        val entities = load().entities
        val notification = Notification(
            "KillReportVictim", "victimShipTypeID: 587\n", EntityType.Corporation, 1000125, listOf(90000001), listOf(90000001), Instant.parse("2026-12-01T10:00:00Z"),
        )
        val scene = ImageComposeScene(480, 300, Density(1f)) {
            // The test expects this card, with an empty map and null as its fourth and fifth
            // arguments, to show no clickable menu.
            RiftTheme { EveNotificationCard(notification, entities, emptyMap(), ZoneId.of("Asia/Tokyo"), null, Modifier) }
        }
        try {
            scene.render()
            // 10:00 UTC is 19:00 in Asia/Tokyo, which is nine hours ahead, so the time is shown in
            // the zone passed in and in date-then-hour:minute form.
            assertTrue(listOf("Ship lost", "2026-12-01 19:00", "Your Rifter was destroyed").all { it in scene.texts() })
            assertEquals(emptyList(), scene.clickables())
            // Each recorded request is the method, then the path with its query, then a space;
            // both the ship icon and the recipient portrait must be fetched from the image URL set
            // in settings.
            val icons = setOf("GET /images/types/587/icon?size=64 ", "GET /images/characters/90000001/portrait?size=64 ")
            // Images load asynchronously, so the requests are polled every 50 ms until both have
            // been seen or ten seconds pass.
            runBlocking { withTimeout(10_000) { while (!esi.requests.containsAll(icons)) kotlinx.coroutines.delay(50) } }
        } finally {
            scene.close()
        }
    }
}
