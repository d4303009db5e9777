/*
 * Collects the type ids of the static type lists and resolves their names in one call.
 */
package dev.melbevia.rift

import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.database.static_.TypeLists
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.requests.Originator
import org.jetbrains.exposed.v1.jdbc.selectAll

/**
 * Names the types that the static data's type lists include through ESI, into [UniverseNameResolver]'s
 * names that the program's parts read.
 */
class TypeNameCache(
    private val staticDatabase: StaticDatabase,
    private val names: UniverseNameResolver,
) {

    suspend fun load() {
        // Each row holds its ids as comma-separated text, and blanks, non-numbers and repeats drop
        // out. So "34, 35,,x,34" adds 34 and 35, and when there are no ids no request is made.
        val ids = staticDatabase.transaction {
            TypeLists.selectAll().mapNotNull { it[TypeLists.includedTypeIds] }
        }.flatMap { it.split(",") }.mapNotNull { it.trim().toLongOrNull() }.distinct()
        if (ids.isNotEmpty()) names.resolveIds(Originator.TypeNames, ids)
    }
}
