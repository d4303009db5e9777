/*
 * Decodes hand-written JSON samples of static-data records into their model classes and checks
 * that one telling field of each lands in the right property. Both tests share a single lenient
 * Json instance. Two small helpers supply the position object and the eight-language name object
 * that many records embed. The first test covers the map, type, group and corporation models plus
 * the layouts file. The second pins which constellation fields are optional, reading back as null
 * when absent, and which are required, so that decoding throws without them.
 */
package dev.melbevia.rift.database.staticdata

import dev.melbevia.rift.database.staticdata.sde.Layouts
import dev.melbevia.rift.database.staticdata.sde.model.Group
import dev.melbevia.rift.database.staticdata.sde.model.MapConstellation
import dev.melbevia.rift.database.staticdata.sde.model.MapMoon
import dev.melbevia.rift.database.staticdata.sde.model.MapPlanet
import dev.melbevia.rift.database.staticdata.sde.model.MapRegion
import dev.melbevia.rift.database.staticdata.sde.model.MapStar
import dev.melbevia.rift.database.staticdata.sde.model.MapStargate
import dev.melbevia.rift.database.staticdata.sde.model.MetaGroup
import dev.melbevia.rift.database.staticdata.sde.model.NpcCorporation
import dev.melbevia.rift.database.staticdata.sde.model.NpcStation
import dev.melbevia.rift.database.staticdata.sde.model.Type
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class StaticDataModelsTest {

    /**
     * Unknown keys are ignored, so a sample may carry fields a model doesn't declare without
     * failing; a missing required key still throws, which the second test relies on.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * One position object reused by every record that needs one; only its shape matters to these
     * tests.
     */
    private val position = """{"x":-1.2E17,"y":6.4E16,"z":1.1E17}"""
    /**
     * Builds a name object with the same text under all eight language keys, e.g. names("Tech II")
     * gives {"de":"Tech II","en":"Tech II",...,"zh":"Tech II"}, for models whose samples list
     * every language.
     */
    private fun names(text: String) = listOf("de", "en", "es", "fr", "ja", "ko", "ru", "zh").joinToString(",", "{", "}") { "\"$it\":\"$text\"" }

    @Test
    fun `static data records and map layouts decode`() {
        // A name object holding only some languages still decodes, as this region and the type
        // below show.
        val region = json.decodeFromString<MapRegion>("""{"_key":10000002,"constellationIDs":[20000020],"factionID":500001,"name":{"en":"The Forge","de":"The Forge"},"nebulaID":11799,"position":$position}""")
        assertEquals("The Forge", region.name.en)
        val planet = json.decodeFromString<MapPlanet>("""{"_key":40009077,"attributes":{"heightMap1":3846,"heightMap2":3852,"population":true,"shaderPreset":4386},"celestialIndex":4,"moonIDs":[40009078],"orbitID":40009076,"position":$position,"radius":5060000,"solarSystemID":30000142,"statistics":{"density":5.6,"eccentricity":0.01,"escapeVelocity":11200.0,"locked":false,"massDust":6.2E24,"pressure":1.0,"rotationRate":86400.0,"spectralClass":"0.0","temperature":290.0},"typeID":11}""")
        assertEquals(listOf(40009078L), planet.moonIDs)
        val moon = json.decodeFromString<MapMoon>("""{"_key":40009078,"attributes":{"heightMap1":1,"heightMap2":2,"shaderPreset":3},"celestialIndex":4,"orbitID":40009077,"orbitIndex":1,"position":$position,"radius":1200.0,"solarSystemID":30000142,"typeID":14}""")
        // JSON keys ending in "ID" are read into properties ending in "Id", as with solarSystemId,
        // ownerId and groupId below.
        assertEquals(40009077L, moon.orbitId)
        val star = json.decodeFromString<MapStar>("""{"_key":40009076,"radius":300000000,"solarSystemID":30000142,"statistics":{"age":1.4E17,"life":5.0E17,"luminosity":0.9,"spectralClass":"G5 V","temperature":5500.0},"typeID":45041}""")
        assertEquals("G5 V", star.statistics.spectralClass)
        val gate = json.decodeFromString<MapStargate>("""{"_key":50001248,"destination":{"solarSystemID":30000144,"stargateID":50001249},"position":$position,"solarSystemID":30000142,"typeID":29624}""")
        assertEquals(30000144L, gate.destination.solarSystemId)
        val station = json.decodeFromString<NpcStation>("""{"_key":60003760,"operationID":26,"orbitID":40009087,"ownerID":1000035,"position":$position,"reprocessingEfficiency":0.5,"reprocessingHangarFlag":4,"reprocessingStationsTake":0.05,"solarSystemID":30000142,"typeID":1531,"useOperationName":true}""")
        assertEquals(1000035L, station.ownerId)
        val type = json.decodeFromString<Type>("""{"_key":587,"groupID":25,"mass":1067000.0,"name":{"en":"Rifter","de":"Rifter"},"portionSize":1,"published":true,"raceID":2}""")
        assertEquals(25L, type.groupId)
        val group = json.decodeFromString<Group>("""{"_key":25,"anchorable":false,"anchored":false,"categoryID":6,"fittableNonSingleton":false,"name":{"en":"Frigate","de":"Fregatte"},"published":true,"useBasePrice":false}""")
        assertEquals("Fregatte", group.name.de)
        val metaGroup = json.decodeFromString<MetaGroup>("""{"_key":2,"color":{"b":0.2,"g":0.5,"r":0.9},"iconID":24,"name":${names("Tech II")}}""")
        assertEquals("Tech II", metaGroup.name.en)
        val corporation = json.decodeFromString<NpcCorporation>("""{"_key":1000035,"ceoID":3004037,"corporationTrades":[{"_key":34,"_value":0.025}],"deleted":false,"description":{"en":"A shipyard."},"divisions":[{"_key":22,"divisionNumber":1,"leaderID":3004049,"size":2}],"extent":"G","hasPlayerPersonnelManager":false,"initialPrice":0,"memberLimit":-1,"minSecurity":0.0,"minimumJoinStanding":0,"name":${names("Caldari Navy")},"sendCharTerminationMessage":true,"shares":100000000,"size":"H","taxRate":0.1,"tickerName":"CN","uniqueName":true}""")
        // The one-letter codes decode to enum constants: "G" to Extent.Global and "H" to
        // Size.Huge.
        assertEquals(NpcCorporation.Extent.Global, corporation.extent)
        assertEquals(NpcCorporation.Size.Huge, corporation.size)
        // Each {"_key","_value"} pair in corporationTrades becomes a CorporationTrade, here (34,
        // 0.025); corporationTrades and divisions are nullable, hence the !!.
        assertEquals(NpcCorporation.CorporationTrade(34, 0.025), corporation.corporationTrades!!.single())
        assertEquals(3004049L, corporation.divisions!!.single().leaderId)
        // The layouts file uses its own "layoutId" key rather than "_key"; y = 20 checks that
        // per-system coordinates come through.
        val layouts = json.decodeFromString<Layouts>("""{"layouts":[{"layoutId":1,"name":"The Forge","regions":["The Forge"],"systems":[{"id":30000142,"x":10,"y":20}]}]}""")
        assertEquals(20, layouts.layouts.single().systems.single().y)
    }

    @Test
    fun `a missing required field fails and a missing optional one decodes to null`() {
        // The sample leaves out factionID and every name language but en, so both read back as
        // null.
        val constellation = json.decodeFromString<MapConstellation>("""{"_key":20000020,"name":{"en":"Kimotoro"},"position":$position,"regionID":10000002,"solarSystemIDs":[30000142]}""")
        assertNull(constellation.factionId)
        assertNull(constellation.name.de)
        // Without regionID decoding throws, so regionID is required even though other fields may
        // be absent.
        assertFailsWith<SerializationException> {
            json.decodeFromString<MapConstellation>("""{"_key":20000020,"name":{"en":"Kimotoro"},"position":$position,"solarSystemIDs":[30000142]}""")
        }
    }
}
