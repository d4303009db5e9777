/*
 * Opens an SQLite file through Exposed, creates the map and type-list tables when absent, and on
 * first use fills them from a bundled JSON seed. All access goes through transaction, which ties
 * each block to this file's connection instead of a default database. Whether to fill is decided
 * only by the solar systems table being empty, so a file that already holds systems is not
 * reseeded.
 */
package dev.melbevia.rift.database.static_

import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.jetbrains.exposed.v1.core.Table
import org.jetbrains.exposed.v1.jdbc.Database
import org.jetbrains.exposed.v1.jdbc.JdbcTransaction
import org.jetbrains.exposed.v1.jdbc.SchemaUtils
import org.jetbrains.exposed.v1.jdbc.batchInsert
import org.jetbrains.exposed.v1.jdbc.selectAll
import java.nio.file.Files
import java.nio.file.Path
import org.jetbrains.exposed.v1.jdbc.transactions.transaction as exposedTransaction

private val logger = KotlinLogging.logger {}

object MapRegions : Table("map_regions") {
    val id = integer("id")
    val name = text("name")
    override val primaryKey = PrimaryKey(id)
}

/**
 * regionId is a plain integer column with no foreign key declared, so the database does not check
 * it against map_regions.
 */
object MapSolarSystems : Table("map_solar_systems") {
    val id = integer("id")
    val name = text("name")
    val regionId = integer("region_id")
    override val primaryKey = PrimaryKey(id)
}

/**
 * Stargate connections between solar systems, one row each way.
 */
object MapJumps : Table("map_jumps") {
    /**
     * Because fill writes both directions, the neighbours of a system can be read by filtering on
     * fromSystemId alone.
     */
    val fromSystemId = integer("from_system_id")
    val toSystemId = integer("to_system_id")
}

/**
 * Type lists; the id columns are comma-separated, for example "4,18,25", or null.
 */
object TypeLists : Table("type_lists") {
    val id = integer("id")
    val name = text("name")
    val includedCategoryIds = text("included_category_ids").nullable()
    val includedGroupIds = text("included_group_ids").nullable()
    val includedTypeIds = text("included_type_ids").nullable()
    val excludedCategoryIds = text("excluded_category_ids").nullable()
    val excludedGroupIds = text("excluded_group_ids").nullable()
    val excludedTypeIds = text("excluded_type_ids").nullable()
    override val primaryKey = PrimaryKey(id)
}

/**
 * The game's static data, in an SQLite file of the data folder. At first start the tables are
 * created and filled from the seed that ships in the resources (`static/seed.json`).
 */
class StaticDatabase(file: Path) {

    /**
     * Mirrors the seed JSON layout. Each jump is a list whose first two numbers are the connected
     * system ids; a shorter list makes the destructuring in fill throw.
     */
    @Serializable
    private class Seed(
        val regions: List<Region>,
        val systems: List<System>,
        val jumps: List<List<Int>>,
        val typeLists: List<TypeList>,
    ) {
        @Serializable
        class Region(val id: Int, val name: String)

        @Serializable
        class System(val id: Int, val name: String, val regionId: Int)

        /**
         * The null defaults let absent keys decode, and those columns then stay null in the table.
         */
        @Serializable
        class TypeList(
            val id: Int,
            val name: String,
            val includedCategoryIds: String? = null,
            val includedGroupIds: String? = null,
            val includedTypeIds: String? = null,
            val excludedCategoryIds: String? = null,
            val excludedGroupIds: String? = null,
            val excludedTypeIds: String? = null,
        )
    }

    private val database: Database

    init {
        // The parent folder must exist before the SQLite driver can create the file in it.
        Files.createDirectories(file.toAbsolutePath().parent)
        database = Database.connect("jdbc:sqlite:${file.toAbsolutePath()}", driver = "org.sqlite.JDBC")
        transaction {
            // SchemaUtils.create adds only tables that do not exist yet, so reopening an existing
            // file keeps its rows.
            SchemaUtils.create(MapRegions, MapSolarSystems, MapJumps, TypeLists)
            // An empty systems table alone triggers filling all four tables.
            if (MapSolarSystems.selectAll().empty()) fill()
        }
    }

    /**
     * Runs statement in an Exposed transaction on this database and returns its result; EventBus
     * reads systems through it.
     */
    fun <T> transaction(statement: JdbcTransaction.() -> T): T = exposedTransaction(database) { statement() }

    /**
     * Runs only inside the init transaction, which supplies the connection that batchInsert needs.
     */
    private fun fill() {
        // The !! throws if the resource is missing, which aborts construction of the database.
        val text = javaClass.getResourceAsStream("/static/seed.json")!!.use { it.readBytes().decodeToString() }
        val seed = Json.decodeFromString<Seed>(text)
        MapRegions.batchInsert(seed.regions) {
            this[MapRegions.id] = it.id
            this[MapRegions.name] = it.name
        }
        MapSolarSystems.batchInsert(seed.systems) {
            this[MapSolarSystems.id] = it.id
            this[MapSolarSystems.name] = it.name
            this[MapSolarSystems.regionId] = it.regionId
        }
        // Each pair becomes two rows, so [1, 2] yields (1, 2) and (2, 1).
        MapJumps.batchInsert(seed.jumps.flatMap { (a, b) -> listOf(a to b, b to a) }) { (from, to) ->
            this[MapJumps.fromSystemId] = from
            this[MapJumps.toSystemId] = to
        }
        TypeLists.batchInsert(seed.typeLists) {
            this[TypeLists.id] = it.id
            this[TypeLists.name] = it.name
            this[TypeLists.includedCategoryIds] = it.includedCategoryIds
            this[TypeLists.includedGroupIds] = it.includedGroupIds
            this[TypeLists.includedTypeIds] = it.includedTypeIds
            this[TypeLists.excludedCategoryIds] = it.excludedCategoryIds
            this[TypeLists.excludedGroupIds] = it.excludedGroupIds
            this[TypeLists.excludedTypeIds] = it.excludedTypeIds
        }
        logger.info { "Static data filled: ${seed.systems.size} systems in ${seed.regions.size} regions" }
    }
}
