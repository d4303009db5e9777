/*
 * Classifies the words of an intel message in two greedy passes. The first finds solar systems,
 * matched case-insensitively among the systems of the given regions. The second runs within each
 * run of leftover words and finds character names, resolved by one batched ESI name lookup. Both
 * passes match up to three words at a time, longest first, and keep the message's word order;
 * entry text keeps its original casing.
 */
package dev.melbevia.rift.logs.chat

import dev.melbevia.rift.database.static_.MapRegions
import dev.melbevia.rift.database.static_.MapSolarSystems
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CharactersIdCharacter
import dev.melbevia.rift.network.requests.Originator
import org.jetbrains.exposed.v1.core.JoinType
import org.jetbrains.exposed.v1.core.inList
import org.jetbrains.exposed.v1.jdbc.select

/**
 * Splits an intel message into entries: the solar systems of the channel's regions, the
 * characters it names (resolved to ids through ESI) and the other words.
 */
class ChatLogReader(
    private val staticDatabase: StaticDatabase,
    private val esiClient: EsiClient,
) {
    data class Entry(val text: String, val type: Type)

    sealed interface Type {
        data class System(val systemId: Int) : Type

        /** A character known by its id. */
        data class Character(val characterId: Int, val details: CharactersIdCharacter? = null) : Type

        /** A character named in the message; its id when the name was resolved. */
        data class NamedCharacter(val characterId: Int?, val details: CharactersIdCharacter? = null) : Type

        data object Word : Type
    }

    suspend fun read(message: String, regions: List<String>): List<Entry> {
        // Any run of whitespace separates words; the empty strings left by leading whitespace are
        // dropped.
        val words = message.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val systems = getSystems(regions)
        // Runs of words between the systems; character names (up to three words) are looked up in them.
        val runs = match(words) { systems[it.lowercase()]?.let { Type.System(it) } }.chunkedByType()
        // Candidate names are every window of 1 to 3 words in each word run, kept when at least
        // three characters long. For the run "xyz abc" they are "xyz", "abc" and "xyz abc".
        // windowed skips windows longer than the run.
        val candidates = runs.filter { it.first().type == Type.Word }
            .flatMap { run -> (1..MAX_WORDS).flatMap { n -> run.windowed(n) { names -> names.joinToString(" ") { it.text } } } }
            .filter { it.length >= 3 }
            .distinct()
        // With no candidates ESI is not called. A lookup without a success value leaves every word
        // a Word.
        val characters = if (candidates.isEmpty()) emptyMap() else {
            esiClient.getUniverseIds(Originator.ChatLogs, candidates).success?.characters.orEmpty()
                .associate { it.name.lowercase() to it.id }
        }
        // System entries pass through unchanged; only word runs are matched again, this time
        // against the resolved character names.
        return runs.flatMap { run ->
            if (run.first().type != Type.Word) run
            else match(run.map { it.text }) { name -> characters[name.lowercase()]?.let { Type.NamedCharacter(it) } }
        }
    }

    /**
     * Greedily takes the longest run of up to three words that [find] knows, word by word;
     * a word in no such run is a [Type.Word].
     */
    private fun match(words: List<String>, find: (String) -> Type?): List<Entry> {
        val entries = mutableListOf<Entry>()
        var index = 0
        while (index < words.size) {
            // Tries 3, 2 and then 1 words from index, never past the end. For "a b c" where only
            // "a b" is known, this yields the entry "a b" and then c, matched on its own.
            val found = (minOf(MAX_WORDS, words.size - index) downTo 1).firstNotNullOfOrNull { n ->
                val text = words.subList(index, index + n).joinToString(" ")
                find(text)?.let { Entry(text, it) to n }
            }
            if (found != null) {
                entries += found.first
                index += found.second
            } else {
                entries += Entry(words[index], Type.Word)
                index++
            }
        }
        return entries
    }

    /** Consecutive words together, every other entry alone. */
    private fun List<Entry>.chunkedByType(): List<List<Entry>> = fold(mutableListOf<MutableList<Entry>>()) { runs, entry ->
        if (entry.type == Type.Word && runs.lastOrNull()?.last()?.type == Type.Word) runs.last() += entry
        else runs += mutableListOf(entry)
        runs
    }

    /**
     * Maps each lowercased system name to its id for systems whose region name is in regions; if
     * two systems share a lowercased name, the last one read wins.
     */
    private fun getSystems(regions: List<String>): Map<String, Int> = staticDatabase.transaction {
        MapSolarSystems.join(MapRegions, JoinType.INNER, MapSolarSystems.regionId, MapRegions.id)
            .select(MapSolarSystems.id, MapSolarSystems.name)
            .where { MapRegions.name inList regions }
            .associate { it[MapSolarSystems.name].lowercase() to it[MapSolarSystems.id] }
    }

    private companion object {
        const val MAX_WORDS = 3
    }
}
