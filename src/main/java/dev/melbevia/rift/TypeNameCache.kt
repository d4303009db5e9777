package dev.melbevia.rift

import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.database.static_.TypeLists
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.requests.Originator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.jetbrains.exposed.v1.jdbc.selectAll

/**
 * The names of the types that the static data's type lists include, named through ESI.
 */
class TypeNameCache(
    private val staticDatabase: StaticDatabase,
    private val names: UniverseNameResolver,
) {

    private val mutableNames = MutableStateFlow<Map<Long, String>>(emptyMap())
    val typeNames: StateFlow<Map<Long, String>> = mutableNames.asStateFlow()

    suspend fun load() {
        val ids = staticDatabase.transaction {
            TypeLists.selectAll().mapNotNull { it[TypeLists.includedTypeIds] }
        }.flatMap { it.split(",") }.mapNotNull { it.trim().toLongOrNull() }.distinct()
        if (ids.isEmpty()) return
        names.resolveIds(Originator.TypeNames, ids)
        mutableNames.value = ids.mapNotNull { id -> names.getName(id.toInt())?.let { id to it } }.toMap()
    }
}
