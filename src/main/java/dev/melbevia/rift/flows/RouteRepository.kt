/*
 * Finds the shortest stargate route from any character's known system to a destination. It runs a
 * breadth-first search over jump edges loaded once from the static database.
 */
package dev.melbevia.rift.flows

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.database.static_.MapJumps
import dev.melbevia.rift.database.static_.StaticDatabase
import org.jetbrains.exposed.v1.jdbc.selectAll

/**
 * Where a route leads.
 */
sealed interface Destination {
    data class SolarSystem(val id: Int) : Destination
}

/**
 * Routes by stargate jumps, from the systems the characters are in.
 */
class RouteRepository(
    private val database: StaticDatabase,
    private val characters: CharacterInfoHolder,
) {
    /**
     * The systems from the character's system to the destination, both included.
     */
    data class Route(val systemIds: List<Int>) {
        /**
         * A route from a system to itself holds one id and has 0 jumps.
         */
        val jumps: Int get() = systemIds.size - 1
    }

    /**
     * Loaded in one transaction on first use and then kept. It maps each source system to its
     * targets, so only the from-to direction is followed.
     */
    private val jumps: Map<Int, List<Int>> by lazy {
        database.transaction {
            MapJumps.selectAll().map { it[MapJumps.fromSystemId] to it[MapJumps.toSystemId] }
        }.groupBy({ it.first }, { it.second })
    }

    /**
     * The shortest route of any character whose system is known, or null when none is known or
     * none reaches the destination.
     */
    fun getRoute(destination: Destination): Route? {
        val target = when (destination) {
            is Destination.SolarSystem -> destination.id
        }
        // With no known locations the result is null, and on a tie the first route found wins.
        return characters.locations.value
            .mapNotNull { (_, systemId) -> findPath(systemId, target)?.let { Route(it) } }
            .minByOrNull { it.jumps }
    }

    // Breadth-first, so the first time the target is reached is by the fewest jumps.
    private fun findPath(from: Int, to: Int): List<Int>? {
        val previous = mutableMapOf(from to from)
        val queue = ArrayDeque(listOf(from))
        while (queue.isNotEmpty()) {
            val system = queue.removeFirst()
            // Walks previous back from the target to from, then reverses the list. For example,
            // with jumps 1 to 2, 2 to 3, 1 to 4 and 4 to 3, a search from 1 to 3 queues 2 and 4,
            // reaches 3 through 2, and returns [1, 2, 3].
            if (system == to) return generateSequence(to) { if (it == from) null else previous.getValue(it) }.toList().reversed()
            // A system enters previous when it is queued, so it is never queued twice.
            jumps[system].orEmpty().filter { it !in previous }.forEach {
                previous[it] = system
                queue += it
            }
        }
        return null
    }
}
