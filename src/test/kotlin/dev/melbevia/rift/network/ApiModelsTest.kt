/*
 * Checks that JSON answers from the game API and two killboards decode into the network model
 * classes, using one Json that ignores unknown keys. Each case decodes a literal string and
 * asserts chosen fields, including that absent optional fields come back null. Paginated answers
 * are read through the Paginated view to check its cursor and items. The project string is reused
 * as the tail of a project detail answer, so both share id, name, state and timestamps, and the
 * palette is encoded again to check the round trip.
 */
package dev.melbevia.rift.network

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.network.esi.models.ConflictType
import dev.melbevia.rift.network.esi.models.CorporationPalette
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.network.esi.models.CorporationProjectState
import dev.melbevia.rift.network.esi.models.CorporationsIdProjects
import dev.melbevia.rift.network.esi.models.CorporationsIdProjectsId
import dev.melbevia.rift.network.esi.models.CorporationsIdProjectsIdContributors
import dev.melbevia.rift.network.esi.models.SovereigntySystem
import dev.melbevia.rift.network.esi.pagination.Paginated
import dev.melbevia.rift.network.evekill.EveKillIntel
import dev.melbevia.rift.network.zkillboard.ZkillCharacterStats
import kotlinx.serialization.json.Json
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ApiModelsTest {

    /**
     * ignoreUnknownKeys lets a string carry fields a model does not declare, such as the detail
     * answer's contribution and creator, without failing; the same instance also does the
     * encoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `game API answers decode, with optional fields absent`() {
        val project = """{"id":"0f0a4e4e-7c1b-4d36-9d1e-2f4c6a8b9c10","last_modified":"2025-06-02T08:30:00Z","name":"Insurance","progress":{"current":3,"desired":10},"state":"Active"}"""
        // Assigning the concrete answer type to Paginated<CorporationProject> checks that it is a
        // Paginated whose items come from the "projects" array and whose cursor comes from
        // "cursor".
        val page: Paginated<CorporationProject> = json.decodeFromString<CorporationsIdProjects>("""{"cursor":{"before":"b1","after":"a1"},"projects":[$project]}""")
        assertEquals("a1", page.cursor?.after)
        assertEquals(CorporationProjectState.Active, page.items.single().state)
        assertNull(page.items.single().reward)

        val detail = json.decodeFromString<CorporationsIdProjectsId>(
            """{"configuration":{"ship_insurance":{"conflict_type":"PvP","identities":[{"corporation_id":98000001}],"locations":[{"solar_system_id":30000142}],"reimburse_implants":false,"ships":[{"group_id":25}]}},""" +
                """"contribution":{"participation_limit":10},"creator":{"id":2112000001,"name":"Some Pilot"},"details":{"created":"2025-06-01T12:00:00Z","description":"Losses covered"},""" +
                project.removePrefix("{"),
        )
        // ship_insurance is the only configuration entry given, so the !! holds and damageShip
        // below stays null.
        val insurance = detail.configuration.shipInsurance!!
        assertEquals(ConflictType.PvP, insurance.conflictType)
        assertEquals(98000001, insurance.identities!!.single().corporationId)
        assertEquals(25, insurance.ships!!.single().groupId)
        assertNull(detail.configuration.damageShip)
        assertEquals(Instant.parse("2025-06-02T08:30:00Z"), detail.lastModified)

        // With no "cursor" key the cursor is null, so a contributor list can arrive as a single
        // unpaged answer.
        val contributors: Paginated<*> = json.decodeFromString<CorporationsIdProjectsIdContributors>("""{"contributors":[{"id":2112000001,"name":"Some Pilot","contributed":250}]}""")
        assertNull(contributors.cursor)
        assertEquals(1, contributors.items.size)

        val palette = json.decodeFromString<CorporationPalette>("""{"main_color":"#1a2b3c"}""")
        // The hex string decodes to an opaque Color, so alpha FF is added in front of 1A2B3C;
        // encoding writes the same lowercase string back.
        assertEquals(Color(0xFF1A2B3C), palette.mainColor)
        assertEquals("""{"main_color":"#1a2b3c"}""", json.encodeToString(palette))

        val system = json.decodeFromString<SovereigntySystem>(
            """{"solar_system_id":30004759,"claim":{"alliance":{"alliance_id":99000001,"corporation_id":98000001,"claimed_since":"2024-11-19T11:00:00Z",""" +
                """"development":{"industrial":3,"military":5,"strategic":4},"is_capital_system":true,"sovereignty_hub":{"id":1049000000001}}}}""",
        )
        // The claim holds only an "alliance" object, so the alliance is decoded with its
        // development levels and faction stays null.
        assertEquals(5, system.claim.alliance!!.development.military)
        assertNull(system.claim.faction)
    }

    @Test
    fun `killboard answers decode`() {
        val stats = json.decodeFromString<ZkillCharacterStats>(
            """{"dangerRatio":85,"shipsDestroyed":140,"topLists":[{"type":"shipType","values":[{"kills":40,"shipTypeID":587,"shipName":"Rifter"}]}],""" +
                """"labels":{"solo":{"shipsDestroyed":12}},"fc":{"score":7},"info":{"birthday":"2010-05-01T10:00:00Z","name":"Some Pilot"}}""",
        )
        assertEquals(587, stats.topLists!!.single().values!!.single().shipTypeID)
        // The JSON key "fc" is read through the fleetCommander property, and info.birthday is
        // parsed into an Instant.
        assertEquals(7, stats.fleetCommander?.score)
        assertEquals(Instant.parse("2010-05-01T10:00:00Z"), stats.info?.birthday)
        assertNull(stats.gangRatio)

        // This answer uses snake_case keys such as ships_flown, unlike the camelCase killboard
        // stats above; ships_lost is absent, so shipsLost is null.
        val intel = json.decodeFromString<EveKillIntel>("""{"tags":["cyno"],"ships_flown":[{"id":587,"name":"Rifter","count":3}],"fleet_partners":[{"id":2112000002,"name":"Wing Mate"}]}""")
        assertEquals(3, intel.shipsFlown!!.single().count)
        assertNull(intel.shipsLost)
    }
}
