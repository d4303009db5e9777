/*
 * Tests opportunity loading against local EsiServer instances, with the app's Koin module built as
 * a separate koinApplication plus a SettingsStore and StaticDatabase in a temp folder. serve()
 * starts a server for a JSON document and points esiBaseUrl at it, so a second serve in the same
 * test sends all later requests to the new server, while the earlier one stays open until stop().
 * Each test launches a source's refresh on Dispatchers.Default, waits on its state flow with a
 * 15-second timeout, asserts, and then cancels the refresh. job() and project() build JSON entries
 * whose parameters change only the fields the checks depend on.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.mercenarydens.MercenaryDensRepository
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.sso.scopes.EsiScopes
import dev.melbevia.rift.sso.scopes.SsoScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.EsiServer
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class OpportunitiesTest {
    private val folder = Files.createTempDirectory("rift")
    private val settings = SettingsStore(folder.resolve("settings.json"))
    private val servers = mutableListOf<EsiServer>()
    /**
     * koinApplication registers no global context, unlike startKoin, so closing app in stop() is
     * enough and the tests never call stopKoin.
     */
    private val app = koinApplication {
        modules(appModule, module {
            single { settings }
            single { StaticDatabase(folder.resolve("static.db")) }
        })
    }
    private val pilot = 2112000001
    private val other = 2112000002
    private val corporation = 98000001

    @AfterTest
    fun stop() {
        app.close()
        servers.forEach { it.close() }
    }

    /** Starts a stand-in on [json] and points the settings at it. */
    private fun serve(json: String): EsiServer {
        val server = EsiServer(Json.parseToJsonElement(json).jsonObject)
        servers += server
        settings.update { it.copy(esiBaseUrl = server.url) }
        return server
    }

    private fun characters(vararg entries: CharacterEntry) = app.koin.get<CharacterInfoHolder>().update(entries.toList())

    /**
     * minute sets the minute of last_modified with two digits, so 1 gives 03:01:00Z. list inserts
     * the visibility field together with its trailing comma, and creator = false leaves out the
     * creator. Participation always names only the pilot, committed with contribution 2.
     */
    private fun job(id: String, minute: Int, state: String = "Active", list: String = "", creator: Boolean = true) = """
        {"id": "$id", "name": "Job $id", "state": "$state", "last_modified": "2026-12-15T03:${"%02d".format(minute)}:00Z",
         "progress": {"current": 1, "desired": 5}, "corporation_id": $corporation, $list
         ${if (creator) "\"creator\": {\"character_id\": $pilot}," else ""}
         "details": {"career": "Explorer", "created": "2026-12-01T00:00:00Z", "description": "d"},
         "configuration": {"scan_signature": {}}, "participation": {"$pilot": {"contribution": 2, "state": "Committed"}}}"""

    /**
     * The names entry lets the creator's character id resolve to "Pilot".
     */
    private fun freelanceJobs(vararg jobs: String) = """{"freelanceJobs": [${jobs.joinToString()}], "names": [{"id": $pilot, "name": "Pilot", "category": "character"}]}"""

    /**
     * Polls every 20 ms and gives up with a timeout after 15 seconds.
     */
    private suspend fun waitFor(condition: () -> Boolean) = withTimeout(15_000) { while (!condition()) delay(20) }

    @Test
    fun `a later load merges with the earlier one and drops deleted jobs`() = runBlocking {
        // Only this character holds the Project_Manager role; both characters hold the freelance
        // jobs scope.
        val manager = CharacterEntry(pilot, CharacterInfoHolder.Info("Pilot", corporation, listOf("Project_Manager")), setOf(SsoScopes.freelanceJobs))
        characters(manager, CharacterEntry(other, CharacterInfoHolder.Info("Other", corporation), setOf(SsoScopes.freelanceJobs)))
        serve(freelanceJobs(job("a", 1, list = "\"characters\": [$pilot],"), job("b", 2, list = "\"public\": true,")))
        val source = app.koin.get<FreelanceJobsSource>()
        val refresh = launch(Dispatchers.Default) { source.refresh() }
        // Waits for a state that has finished loading and holds both jobs.
        val first = withTimeout(15_000) { source.state.first { !it.isLoading && it.jobs.opportunities.size == 2 } }
        val a = first.jobs.opportunities.single { it.id == "a" }
        // The categories are a fixed kind label, the career from details, and the configuration
        // key scan_signature written as title-case words.
        assertEquals(listOf("Freelance Job", "Explorer", "Scan Signature"), a.categories)
        assertEquals("Pilot", a.creator)
        // The other character takes no part: its participation is a failure.
        assertEquals(listOf(2L, null), a.participation.map { it.contribution.success })

        // On the new server a is unchanged, b is now Deleted with a later modification time, and c
        // is new.
        val second = serve(freelanceJobs(job("a", 1, list = "\"characters\": [$pilot],"), job("b", 3, "Deleted", "\"public\": true,"), job("c", 4, list = "\"public\": true,")))
        // requestLoad() drops a request while the last load still holds its lock, which it may do
        // just after isLoading turns false: the flag is raised directly, and the load waits for the lock.
        source.loadRequested.value = true
        val merged = withTimeout(15_000) { source.state.first { !it.isLoading && "c" in it.jobs.opportunities.map { o -> o.id } } }
        // The merge keeps a from the earlier load and adds c, while b leaves the opportunities and
        // is listed among the deleted jobs.
        assertEquals(setOf("a", "c"), merged.jobs.opportunities.map { it.id }.toSet())
        assertEquals(setOf("b"), merged.jobs.deletedJobs)
        // Every job loaded the first time, so the lists went on from their cursors.
        assertTrue(second.requests.any { it.startsWith("GET /freelance-jobs/?after=") })
        assertTrue(second.requests.any { it.startsWith("GET /corporations/$corporation/freelance-jobs/?after=") })
        refresh.cancelAndJoin()
    }

    @Test
    fun `a failing job resets the cursors`() = runBlocking {
        characters(CharacterEntry(pilot, CharacterInfoHolder.Info("Pilot", corporation), setOf(SsoScopes.freelanceJobs)))
        // The job named "broken" has no creator, and the test expects it to end up in failedJobs
        // while job a loads.
        val esi = serve(freelanceJobs(job("a", 1, list = "\"public\": true,"), job("broken", 2, list = "\"public\": true,", creator = false)))
        val source = app.koin.get<FreelanceJobsSource>()
        val refresh = launch(Dispatchers.Default) { source.refresh() }
        val loaded = withTimeout(15_000) { source.state.first { !it.isLoading && it.jobs.failedJobs.isNotEmpty() } }
        assertEquals(listOf("a"), loaded.jobs.opportunities.map { it.id })
        source.loadRequested.value = true // as in the test above
        // The trailing space in the prefix matches only the list path with no query, so a count of
        // 2 means the second load also started from the beginning.
        waitFor { esi.requests.count { it.startsWith("GET /freelance-jobs/ ") } == 2 }
        assertTrue(esi.requests.none { "after=" in it })
        refresh.cancelAndJoin()
    }

    @Test
    fun `mercenary operations become opportunities with their den's route, a failed detail drops one`() = runBlocking {
        val holder = app.koin.get<CharacterInfoHolder>()
        characters(CharacterEntry(pilot, CharacterInfoHolder.Info("Pilot", corporation), setOf(EsiScopes.mercenaryTacticalOperations)))
        holder.setLocation(pilot, 30000142) // Jita, one jump from Perimeter
        // The expires default carries its own trailing comma, so passing "" leaves the operation
        // without that field.
        fun operation(id: String, den: Int, dungeon: Int, state: String, expires: String = "\"expires\": \"2026-12-16T00:00:00Z\",") =
            """{"id": "$id", "character_id": $pilot, "mercenary_den_id": $den, "dungeon_type_id": $dungeon, $expires "state": "$state"}"""
        serve(
            """{"mercenaryOperations": [${operation("o1", 1, 9001, "Available")}, ${operation("o2", 7, 9002, "Started")}, ${operation("o3", 1, 9001, "Available", "")}],
               "mercenaryDens": [{"id": 1, "planet_id": 40009077, "character_id": $pilot}],
               "planets": [{"planet_id": 40009077, "name": "Perimeter I", "system_id": 30000144}],
               "names": [{"id": 30000144, "name": "Perimeter", "category": "solar_system"}]}""",
        )
        val provider = app.koin.get<MercenaryOpportunitiesProvider>()
        // The wait below needs an opportunity with a route, which the test expects only once the
        // dens repository has loaded den 1 and its planet.
        val dens = launch(Dispatchers.Default) { app.koin.get<MercenaryDensRepository>().refresh() }
        val refresh = launch(Dispatchers.Default) { provider.refresh() }
        val state = withTimeout(15_000) { provider.state.first { s ->  !s.isLoading && s.opportunities.any { it.route != null } } }
        assertEquals(listOf("o1", "o2"), state.opportunities.map { it.id })
        val (withDen, withoutDen) = state.opportunities
        // The route runs from the character's set location to the system of den 1's planet.
        assertEquals(listOf(30000142, 30000144), withDen.route?.systemIds)
        // The details carry the dungeon's name, the den planet's system and the state text;
        // Available is shown as "Ready to Start".
        assertEquals(OpportunityDetails.Operation("Outpost Raid", 30000144, "Ready to Start"), withDen.details)
        assertEquals(listOf("Mercenary Tactical Operation", "Enforcer", "Ready to Start"), withDen.categories)
        assertEquals("Perimeter", withDen.entities.single().name)
        assertNull(withoutDen.route)
        assertEquals("In progress", (withoutDen.details as OpportunityDetails.Operation).stateText)
        refresh.cancelAndJoin()
        dens.cancelAndJoin()
    }

    @Test
    fun `a corporation's projects load page by page`() = runBlocking {
        characters(CharacterEntry(pilot, CharacterInfoHolder.Info("Pilot", corporation)))
        fun project(id: String, minute: Int, creator: String = "\"creator\": {\"id\": $pilot, \"name\": \"Pilot\"},") = """
            {"id": "$id", "corporation_id": $corporation, "name": "Project $id", "state": "Active", "last_modified": "2026-12-15T03:0$minute:00Z",
             "progress": {"current": 0, "desired": 3}, $creator "configuration": {},
             "details": {"created": "2026-12-01T00:00:00Z", "description": "d"}}"""
        // pageSize 1 puts each project on its own page, and p3 has no creator.
        val esi = serve("""{"pageSize": 1, "corporationProjects": [${project("p1", 1)}, ${project("p2", 2)}, ${project("p3", 3, "")}]}""")
        val repository = app.koin.get<OpportunitiesRepository>()
        val refresh = launch(Dispatchers.Default) { repository.refresh() }
        // The state is a list with one entry per corporation; this waits until there is exactly
        // one entry and it has finished loading.
        val done = withTimeout(15_000) { repository.state.first { it.singleOrNull()?.isLoading == false } }.single()
        assertEquals(setOf("p1", "p2"), done.opportunities.map { it.id }.toSet())
        assertEquals(Corporation(corporation), done.corporation)
        // The newest page first, then older pages through "before"; p3's details fail.
        assertEquals(3, esi.requests.count { it.startsWith("GET /corporations/$corporation/projects/?") && "before=" in it })
        refresh.cancelAndJoin()
    }

    @Test
    fun `type lists load once from the static database`() {
        val cache = app.koin.get<TypeListCache>()
        // Type list 2 is read from the static database; fields the list does not set are null, and
        // an unknown id such as 999 gives null.
        val ores = cache.getTypeList(2)!!
        assertEquals("Ores but not ice", ores.name)
        assertEquals(listOf(25), ores.includedCategoryIDs)
        assertEquals(listOf(465), ores.excludedGroupIDs)
        assertNull(ores.includedTypeIDs)
        assertNull(cache.getTypeList(999))
    }
}
