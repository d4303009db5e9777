/*
 * Classifies game ids by fixed numeric ranges: stations, corporations, a system range, and ids the
 * names endpoint can't resolve.
 */
package dev.melbevia.rift.flows.ids

/**
 * The ranges the game's ids fall in, which tell what an id stands for.
 */
object IdRanges {
    /**
     * Every range uses until, so its upper bound is excluded. For example, 60_000_000 counts as a
     * station, not a celestial.
     */
    private val celestials = 40_000_000L until 60_000_000L
    private val stations = 60_000_000L until 64_000_000L
    private val systems = 30_000_000L until 33_000_000L
    private val npcCorporations = 1_000_000 until 2_000_000
    private val playerCorporations = 98_000_000 until 99_000_000

    fun systemIdRange(): LongRange = systems

    fun isStationId(id: Long): Boolean = id in stations

    /**
     * These are Int ranges, and 2_000_000 and 99_000_000 fall outside both.
     */
    fun isCorporationId(id: Int): Boolean = id in npcCorporations || id in playerCorporations

    /**
     * Ids that /universe/names/ cannot resolve: planets, moons, belts and stargates, and the ids
     * beyond 32 bits of structures and items.
     */
    fun isUnresolvable(id: Long): Boolean = id in celestials || id !in 0..Int.MAX_VALUE
}
