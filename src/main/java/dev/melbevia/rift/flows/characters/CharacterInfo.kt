package dev.melbevia.rift.flows.characters

import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CharactersIdCharacter
import dev.melbevia.rift.network.requests.Originator

/**
 * Characters' details through ESI.
 */
class CharacterInfo(
    private val esiClient: EsiClient,
) {
    suspend fun getCharacterDetails(originator: Originator, characterId: Int): CharactersIdCharacter? {
        return esiClient.getCharacterPublicInfo(originator, characterId).success
    }
}
