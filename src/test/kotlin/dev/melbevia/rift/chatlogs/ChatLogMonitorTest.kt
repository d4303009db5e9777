/*
 * Runs the chat-log watcher end to end: log files are written the way the game writes them into a
 * temporary folder, and lines are appended while ChatLogMonitor watches. The tests then poll the
 * chat-log store, the character locations, the alert history, the stub notification servers and
 * the warning list. All tests share one fixture: stub ESI, ntfy and Pushover servers, and a
 * settings store pointed at them and at the temporary home. That store makes Delve Intel the intel
 * channel and holds one alert, and the character holder is seeded with the listener. The watcher
 * runs in a Default-dispatcher scope that stop() cancels before the Koin app and the servers
 * close.
 */
package dev.melbevia.rift.chatlogs

import dev.melbevia.rift.alerts.Alert
import dev.melbevia.rift.alerts.AlertService
import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.chatlogs.intel.ChatLogStore
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.logs.chat.ChatLogReader
import dev.melbevia.rift.logs.chat.ChatLogReader.Type
import dev.melbevia.rift.settings.persistence.IntelChannel
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import stubs.NtfyServer
import stubs.PushoverServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption.APPEND
import java.nio.file.StandardOpenOption.CREATE
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.io.path.createDirectories
import kotlin.io.path.writeBytes
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ChatLogMonitorTest {
    private val esi = EsiServer(
        Json.parseToJsonElement(
            """{"names": [
                {"id": 90000002, "name": "Hostile Pilot", "category": "character"},
                {"id": 90000003, "name": "Hostile", "category": "character"},
                {"id": 98000001, "name": "Some Corp", "category": "corporation"}],
              "characters": [{"id": 90000002, "name": "Hostile Pilot", "corporation_id": 98000001}]}""",
        ).jsonObject,
    )
    private val ntfy = NtfyServer()
    private val pushover = PushoverServer(setOf("token"), setOf("user"))
    private val home = Files.createTempDirectory("rift")
    private val logs = home.resolve("Chatlogs").createDirectories()
    /**
     * The store is updated before the Koin app exists, and the second module hands this same
     * instance to every component, so all of them start with the stub URLs and the temporary
     * folder.
     */
    private val settings = SettingsStore(home.resolve("settings.json")).apply {
        update {
            it.copy(
                esiBaseUrl = esi.url, ntfyBaseUrl = ntfy.url, pushoverBaseUrl = pushover.url,
                chatLogsPath = home.toString(), intelChannels = listOf(IntelChannel("Delve Intel", "Delve")),
                alerts = listOf(Alert(1, "Delve Intel", "bubbles")),
                ntfy = it.ntfy.copy(topic = "rift"), pushover = it.pushover.copy(apiToken = "token", userKey = "user"),
            )
        }
    }
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    private val scope = CoroutineScope(Dispatchers.Default)
    private val store = app.koin.get<ChatLogStore>()
    /**
     * The seeded id 90000001 is the listener id at the end of each log file name, and locations
     * are looked up under it.
     */
    private val characters = app.koin.get<CharacterInfoHolder>().apply {
        update(listOf(CharacterInfoHolder.CharacterEntry(90000001, CharacterInfoHolder.Info("Test Pilot", 98000001))))
    }

    @AfterTest
    fun stop() {
        scope.cancel()
        app.close()
        listOf(esi, ntfy, pushover).forEach { it.close() }
    }

    private val format = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss").withZone(ZoneOffset.UTC)
    /**
     * Builds one game log line stamped in UTC; an age of 11 minutes stamps it 11 minutes before
     * now, which is how the tests make lines old.
     */
    private fun line(author: String, message: String, age: Duration = Duration.ZERO) =
        "[ ${format.format(Instant.now() - age)} ] $author > $message\r\n"

    /** A log file as the game writes it: UTF-16 with a byte order mark and a header. */
    private fun logFile(folder: Path, channel: String, id: String) = folder.resolve("${channel}_20261215_${id.hashCode()}_90000001.txt").apply {
        writeBytes(
            ("\uFEFF\r\n\r\n        ------\r\n          Channel ID:      $id\r\n          Channel Name:    $channel\r\n" +
                "          Listener:        Test Pilot\r\n          Session started: 2026.12.15 03:00:00\r\n        ------\r\n")
                .toByteArray(Charsets.UTF_16LE),
        )
    }

    /**
     * Later lines are appended in UTF-16LE without another byte order mark; CREATE lets the call
     * also start a file.
     */
    private fun Path.append(vararg lines: String) = Files.write(this, lines.joinToString("").toByteArray(Charsets.UTF_16LE), APPEND, CREATE)

    /** Lines written before watching started don't count: repeats the change until it is seen. */
    private suspend fun Path.moveTo(system: String, id: Int) = withTimeout(10_000) {
        // Appends a fresh change line every 300 ms until the listener's location reads the
        // expected id, and fails after ten seconds.
        while (characters.locations.value[90000001] != id) {
            append(line("EVE System", "Channel changed to Local : $system"))
            delay(300)
        }
    }

    /**
     * Polls every 50 ms; withTimeout throws after ten seconds, which fails the test instead of
     * hanging it.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(10_000) { while (!condition()) delay(50) }

    @Test
    fun `intel, Local changes, alerts and notifications come from new lines of the watched folder`() = runBlocking {
        val local = logFile(logs, "Local", "local")
        val intel = logFile(logs, "Delve Intel", "-100")
        val corp = logFile(logs, "Corp", "-200")
        // The watcher is started in the fixture scope so the test body goes on while it runs.
        scope.launch { app.koin.get<ChatLogMonitor>().launchWatcher() }
        // Waiting for a location change proves the watcher is reading new lines before any intel
        // is written.
        local.moveTo("Jita", 30000142)

        intel.append(
            line("Scout", "1DQ1-A  Hostile Pilot bubbles on gate"),
            line("Scout", "8QT-H4 old", Duration.ofMinutes(11)),
            line("EVE System", "T5ZI-S Channel MOTD"),
        )
        corp.append(line("Scout", "1DQ1-A Hostile Pilot bubbles"))
        until { store.entries.value.isNotEmpty() }
        // single() proves that only the first line became an entry: the 11-minute-old line, the
        // EVE System line and the line in the non-intel Corp channel were all dropped.
        val item = store.entries.value.single()
        assertEquals(30004759, item.entry.systemId)
        // The first line splits into three parts: the system, the character name, and the
        // remaining words joined as one entry; the double space after the system name adds no
        // empty part.
        assertEquals(3, item.entry.entries.size)
        val (system, character, words) = item.entry.entries
        assertEquals(ChatLogReader.Entry("1DQ1-A", Type.System(30004759)), system)
        // The longest known name wins over "Hostile".
        val named = character.type as Type.NamedCharacter
        assertEquals(listOf("Hostile Pilot", "90000002", "98000001"), listOf(character.text, "${named.characterId}", "${named.details?.corporationId}"))
        assertEquals(ChatLogReader.Entry("bubbles on gate", Type.Word), words)
        assertEquals(listOf(item), store.overlayEntries.value)
        // The fresh line also reached the overlay and fired the alert with id 1.
        assertEquals(listOf(1), app.koin.get<AlertService>().history.value.map { it.alert?.id })

        intel.append(line("Friend", "Test Pilot T5ZI-S", Duration.ofMinutes(5)))
        until { store.entries.value.size == 2 }
        // Over two minutes old: stored, not for the overlay, and no notification.
        assertEquals(1, store.overlayEntries.value.size)
        // Both stub inboxes are checked at once by joining their lists.
        assertEquals(emptyList(), ntfy.received + pushover.received)
        // A fresh line naming the listener notifies through both services: the author and message
        // form the ntfy text, and the listener and channel form the Pushover title.
        intel.append(line("Friend", "Test Pilot T5ZI-S"))
        until { pushover.received.isNotEmpty() && ntfy.received.isNotEmpty() }
        assertEquals("Friend > Test Pilot T5ZI-S", ntfy.received.single()["message"])
        assertEquals("Test Pilot named in Delve Intel", pushover.received.single()["title"])

        // A new path restarts watching there; a path with no folder gives a warning.
        val other = home.resolve("other").createDirectories()
        // Moving the listener with a line in the new folder proves the watch moved there.
        settings.update { it.copy(chatLogsPath = other.toString()) }
        val moved = logFile(other, "Local", "local")
        moved.moveTo("1DQ1-A", 30004759)
        // A path that does not exist must end in the warning, not in a failure of the watcher.
        settings.update { it.copy(chatLogsPath = home.resolve("missing").toString()) }
        until { "No chat logs directory detected" in NotificationCenter.instance.warnings.value }
    }

    @Test
    fun `with no path set, a change of another setting keeps watching the default folder`() = runBlocking {
        // user.home is saved and restored in finally, because the default folder is resolved under
        // it and the other tests need the real value.
        val userHome = System.getProperty("user.home")
        System.setProperty("user.home", home.toString())
        try {
            val default = home.resolve(".steam/steam/steamapps/compatdata/8500/pfx/drive_c/users/steamuser/Documents/EVE/logs/Chatlogs").createDirectories()
            settings.update { it.copy(chatLogsPath = null) }
            val local = logFile(default, "Local", "local")
            scope.launch { app.koin.get<ChatLogMonitor>().launchWatcher() }
            local.moveTo("Jita", 30000142)
            // A restart of the watch would skip each line written just before it.
            for ((system, id) in listOf("1DQ1-A" to 30004759, "Jita" to 30000142)) {
                local.append(line("EVE System", "Channel changed to Local : $system"))
                // Changing the alert volume right after writing a line is the case this loop
                // tests; the systems alternate so each wait needs a new location value.
                settings.update { it.copy(alertVolume = it.alertVolume - 1) }
                until { characters.locations.value[90000001] == id }
            }
        } finally {
            System.setProperty("user.home", userHome)
        }
    }

    @Test
    fun `related entries are the ten latest of the same channel within five minutes`() = runBlocking {
        val local = logFile(logs, "Local", "local")
        val intel = logFile(logs, "Delve Intel", "-100")
        val early = logFile(logs, "Delve Intel", "-200")
        scope.launch { app.koin.get<ChatLogMonitor>().launchWatcher() }
        local.moveTo("Jita", 30000142)
        // Both files are named Delve Intel but have different channel ids. This line is six
        // minutes old, so the fresh line after it has no related entries: six minutes is over the
        // five-minute window.
        early.append(line("Scout", "8QT-H4", Duration.ofMinutes(6)))
        until { store.entries.value.size == 1 }
        early.append(line("Scout", "8QT-H4 still"))
        until { store.entries.value.size == 2 }
        assertEquals(emptyList(), store.entries.value.last().related)

        intel.append(*(1..11).map { line("Scout", "T5ZI-S $it", Duration.ofSeconds(200L - it)) }.toTypedArray())
        until { store.entries.value.size == 13 }
        intel.append(line("Scout", "1DQ1-A"))
        until { store.entries.value.size == 14 }
        // Newest first; the other channel of the same name is not related.
        assertEquals((11 downTo 2).map { "T5ZI-S $it" }, store.entries.value.last().related.map { it.chatMessage.message })
    }

    @Test
    fun `the reader tells systems of the regions, characters ESI knows and other words`() = runBlocking {
        val reader = app.koin.get<ChatLogReader>()
        // Regions limit which systems count. In The Forge, jita matches regardless of case and New
        // Caldari spans two words, while 1DQ1-A, outside that region, stays a word. Hostile is
        // known to the stub ESI; Some and Guy are not.
        val entries = reader.read("jita New Caldari  Hostile Some Guy 1DQ1-A", listOf("The Forge"))
        assertEquals(
            listOf(
                ChatLogReader.Entry("jita", Type.System(30000142)),
                ChatLogReader.Entry("New Caldari", Type.System(30000145)),
                ChatLogReader.Entry("Hostile", Type.NamedCharacter(90000003)),
                ChatLogReader.Entry("Some", Type.Word),
                ChatLogReader.Entry("Guy", Type.Word),
                ChatLogReader.Entry("1DQ1-A", Type.Word),
            ),
            entries,
        )
        // Without ESI, names are words.
        settings.update { it.copy(esiBaseUrl = "http://127.0.0.1:1") }
        // With the stub, Hostile Pilot is one character; with the lookup unreachable, both tokens
        // fall back to words and read() still returns.
        assertEquals(listOf(Type.Word, Type.Word), reader.read("Hostile Pilot", listOf("Delve")).map { it.type })
    }
}
