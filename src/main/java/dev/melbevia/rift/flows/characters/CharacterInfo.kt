/*
 * Reads character data through EsiClient and turns a job's creator id into a name through the name
 * resolver.
 */
package dev.melbevia.rift.flows.characters

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CharactersIdCharacter
import dev.melbevia.rift.network.esi.models.FreelanceJob
import dev.melbevia.rift.network.requests.Originator

/**
 * Details of characters through ESI.
 */
class CharacterInfo(
    private val esiClient: EsiClient,
    private val names: UniverseNameResolver,
) {
    suspend fun getCharacterDetails(originator: Originator, characterId: Int): CharactersIdCharacter? {
        return esiClient.getCharacterPublicInfo(originator, characterId).success
    }

    /**
     * The name of the character who created the job, as [character] sees the job; null when ESI
     * can't tell.
     */
    suspend fun getJobCreator(character: CharacterInfoHolder.CharacterEntry, job: FreelanceJob, version: String): String? {
        // If the call has no success value, no creator or no character id, the method returns null
        // before any name lookup.
        val creatorId = esiClient.getJobDetails(Originator.FreelanceJobs, character.id, job.id, version).success?.creator?.characterId
            ?: return null
        // The name is read only after resolveIntIds has been called for this one id.
        names.resolveIntIds(Originator.FreelanceJobs, listOf(creatorId))
        return names.getName(creatorId)
    }
}
