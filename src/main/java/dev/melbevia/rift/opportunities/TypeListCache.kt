/*
 * Loads every type-list row once, in a background coroutine on the IO dispatcher, turning each
 * comma-separated ID column into an integer list and indexing the results by ID. Lookups block the
 * calling thread until that load completes, so the map is read only after it is assigned.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.database.static_.TypeLists
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.exposed.v1.jdbc.selectAll

class TypeListCache(database: StaticDatabase) {
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Lateinit, so reading it before the load finishes would throw; only the init coroutine
     * assigns it.
     */
    private lateinit var typeListsById: Map<Int, TypeList>
    private val loaded = CompletableDeferred<Unit>()

    init {
        scope.launch(Dispatchers.IO) {
            val typeLists = database.transaction {
                TypeLists.selectAll().toList()
            }.map { row ->
                TypeList(
                    id = row[TypeLists.id],
                    name = row[TypeLists.name],
                    includedCategoryIDs = row[TypeLists.includedCategoryIds]?.parseIds(),
                    includedGroupIDs = row[TypeLists.includedGroupIds]?.parseIds(),
                    includedTypeIDs = row[TypeLists.includedTypeIds]?.parseIds(),
                    excludedCategoryIDs = row[TypeLists.excludedCategoryIds]?.parseIds(),
                    excludedGroupIDs = row[TypeLists.excludedGroupIds]?.parseIds(),
                    excludedTypeIDs = row[TypeLists.excludedTypeIds]?.parseIds(),
                )
            }
            typeListsById = typeLists.associateBy { it.id }
            // Completing only after the assignment above is what lets awaiting readers see the
            // finished map.
            loaded.complete(Unit)
        }
    }

    /**
     * For example, "3,7,12" becomes [3, 7, 12]; a non-numeric entry throws NumberFormatException.
     */
    private fun String.parseIds() = split(",").map { it.toInt() }

    // Blocks the caller until the type lists have been loaded from the database
    private fun awaitLoaded() {
        runBlocking { loaded.await() }
    }

    fun getTypeList(id: Int): TypeList? {
        awaitLoaded()
        // Null when no type list has this ID.
        return typeListsById[id]
    }

    data class TypeList(
        val id: Int,
        val name: String,
        val includedCategoryIDs: List<Int>?,
        val includedGroupIDs: List<Int>?,
        val includedTypeIDs: List<Int>?,
        val excludedCategoryIDs: List<Int>?,
        val excludedGroupIDs: List<Int>?,
        val excludedTypeIDs: List<Int>?,
    )
}
