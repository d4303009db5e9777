/*
 * Keeps the known characters and each character's last solar system as state flows. The signed-in
 * list is read from a JSON file. prepare publishes it at once and keeps any info already known.
 * load fetches public info and roles for all characters concurrently, then replaces the whole
 * list. update and setLocation write the flows directly. A missing or unreadable file yields no
 * characters.
 */
package dev.melbevia.rift.characters.info

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.requests.Originator
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText

private val logger = KotlinLogging.logger {}

/**
 * The player's characters that the program knows, and the solar system each one is in.
 *
 * The signed-in characters are listed in [file] (`characters.json` of the data folder): each
 * character's id and the ESI scopes it granted, `[{"id": 2112000001, "scopes": ["esi-assets.read_assets.v1"]}]`.
 */
class CharacterInfoHolder(
    private val esiClient: EsiClient,
    private val file: Path,
) {

    /**
     * The shape of one element of the file. scopes is empty when the key is absent.
     */
    @Serializable
    private data class SignedInCharacter(val id: Int, val scopes: Set<String> = emptySet())

    /**
     * info stays null until a load succeeds for the character. The entries built in this class
     * always leave isHidden false.
     */
    data class CharacterEntry(
        val id: Int,
        val info: Info?,
        val scopes: Set<String> = emptySet(),
        val isHidden: Boolean = false,
    )

    data class Info(
        val name: String,
        val corporationId: Int,
        val roles: List<String>? = null,
    )

    private val entries = MutableStateFlow<List<CharacterEntry>>(emptyList())
    val characters: StateFlow<List<CharacterEntry>> = entries.asStateFlow()

    private val systemIds = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /**
     * Solar system id by character id.
     */
    val locations: StateFlow<Map<Int, Int>> = systemIds.asStateFlow()

    fun update(characters: List<CharacterEntry>) {
        entries.value = characters
    }

    fun setLocation(characterId: Int, systemId: Int) {
        // Adds or overwrites one character's system and leaves the others in place. update keeps
        // concurrent calls from losing each other's writes.
        systemIds.update { it + (characterId to systemId) }
    }

    /**
     * Makes the signed-in characters known at once, without their details.
     */
    fun prepare() {
        // Info from the current list, so a character loaded earlier keeps its name while the file
        // is read again.
        val known = entries.value.associateBy { it.id }
        // Characters gone from the file drop out, and new ones appear with null info.
        entries.value = readSignedIn().map { CharacterEntry(it.id, known[it.id]?.info, it.scopes) }
    }

    /**
     * Fetches each signed-in character's name, corporation and roles; one that ESI can't answer
     * stays without info.
     */
    suspend fun load() = coroutineScope {
        // One async per character, so the ESI calls run concurrently. awaitAll returns the results
        // in the file's order.
        val loaded = readSignedIn().map { character ->
            async {
                val info = when (val result = esiClient.getCharacterPublicInfo(Originator.Characters, character.id)) {
                    is NetworkResult.Success -> Info(
                        name = result.data.name,
                        corporationId = result.data.corporationId,
                        roles = esiClient.getCharacterRoles(Originator.Characters, character.id).success?.roles,
                    )
                    is NetworkResult.Failure -> null
                }
                CharacterEntry(character.id, info, character.scopes)
            }
        }.awaitAll()
        // The whole list is replaced at once, so collectors never see it half loaded. Info from
        // prepare is overwritten, with null for a character whose call failed this time.
        entries.value = loaded
    }

    /**
     * The same flow as characters.
     */
    val characterEntries: StateFlow<List<CharacterEntry>> get() = characters

    private fun readSignedIn(): List<SignedInCharacter> {
        // No file gives an empty list, as does a file that can't be read or parsed.
        if (!file.exists()) return emptyList()
        return try {
            // ignoreUnknownKeys lets the file carry keys that SignedInCharacter does not declare.
            Json { ignoreUnknownKeys = true }.decodeFromString<List<SignedInCharacter>>(file.readText())
        } catch (e: SerializationException) {
            logger.error(e) { "Characters in $file could not be read" }
            emptyList()
        } catch (e: IOException) {
            logger.error(e) { "Characters in $file could not be read" }
            emptyList()
        }
    }
}
