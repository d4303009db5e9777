/*
 * Maps dungeon ids to operation names, read from static data.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.database.staticdata.sde.model.MercenaryTacticalOperation
import kotlinx.serialization.json.Json

/**
 * Tells the kind of a mercenary tactical operation by its dungeon, from the static data's
 * operations (`static/mercenaryTacticalOperations.jsonl`, one per line).
 */
class OperationTypeResolver {

    data class OperationType(val name: String)

    /**
     * The data is read once on first use and then kept. A missing resource fails at the !!, and a
     * malformed line fails with a decoding exception.
     */
    private val types: Map<Long, OperationType> by lazy {
        val text = javaClass.getResourceAsStream("/static/mercenaryTacticalOperations.jsonl")!!.use { it.readBytes().decodeToString() }
        /**
         * Blank lines are skipped. If two operations share a dungeon id, the later line wins,
         * because associate keeps the last value.
         */
        text.lines().filter { it.isNotBlank() }
            .map { Json.decodeFromString<MercenaryTacticalOperation>(it) }
            .associate { it.dungeonId to OperationType(it.name.en) }
    }

    /**
     * Null for a dungeon the static data does not know.
     */
    fun resolve(dungeonTypeId: Long): OperationType? = types[dungeonTypeId]
}
