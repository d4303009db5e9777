package dev.melbevia.rift.repositories

/**
 * The entities the program knows by id.
 */
class EntityLookup(private val entities: Map<Long, Account>) {
    fun find(id: Long): Account? = entities[id]
}
