/*
 * Looks entities up by id in a fixed map; Int ids are widened to Long.
 */
package dev.melbevia.rift.repositories

/**
 * The entities the program has resolved, by id.
 */
class EntityLookup(private val entities: Map<Long, Account>) {

    fun find(id: Long): Account? = entities[id]

    fun find(id: Int): Account? = find(id.toLong())
}
