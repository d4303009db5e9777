/*
 * Turns a system-change report from a chat log into a stored location. It resolves the character
 * id, looks the system name up in the static data, and records the system id on the character.
 */
package dev.melbevia.rift.events

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.database.static_.MapSolarSystems
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.logs.chat.ChatLogFileMetadata
import io.github.oshai.kotlinlogging.KotlinLogging
import org.jetbrains.exposed.v1.core.eq
import org.jetbrains.exposed.v1.jdbc.select
import java.time.Instant

private val logger = KotlinLogging.logger {}

/**
 * Passes on what the chat logs tell of the player's characters: the solar system each listener
 * character is in, kept in [CharacterInfoHolder]'s locations.
 */
class EventBus(
    private val staticDatabase: StaticDatabase,
    private val characterInfoHolder: CharacterInfoHolder,
) {
    fun onSystemChanged(systemName: String, timestamp: Instant, listener: ChatLogFileMetadata.Listener) {
        // Falls back to an exact, case-sensitive match of the listener name against known
        // character names; with neither an id nor a match, the report is dropped.
        val characterId = listener.characterId
            ?: characterInfoHolder.characters.value.firstOrNull { it.info?.name == listener.name }?.id
            ?: return
        val systemId = staticDatabase.transaction {
            // Exact name match; if several rows matched, only the first returned would be used.
            MapSolarSystems.select(MapSolarSystems.id).where { MapSolarSystems.name eq systemName }.firstOrNull()?.get(MapSolarSystems.id)
        }
        if (systemId == null) {
            logger.info { "${listener.name} moved to $systemName, which the static data does not know" }
            return
        }
        logger.info { "${listener.name} moved to $systemName at $timestamp" }
        // Only the system id is stored; the timestamp goes to the log alone.
        characterInfoHolder.setLocation(characterId, systemId)
    }
}
