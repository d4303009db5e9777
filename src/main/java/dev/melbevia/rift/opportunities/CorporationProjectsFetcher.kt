/*
 * Wraps a single paginated ESI corporation-projects request. Corporation, authenticating character
 * and status are fixed at construction, so callers supply only the before and after cursors.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.pagination.Paginated
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.network.esi.models.ProjectStatus
import dev.melbevia.rift.network.requests.Originator

/**
 * Fetches one page of the corporation's projects, authenticated as the first character.
 */
internal class CorporationProjectsFetcher(
    private val esiClient: EsiClient,
    private val characters: List<CharacterInfoHolder.CharacterEntry>,
    private val corporation: Corporation,
) {
    /**
     * Throws NoSuchElementException when characters is empty, because first() is used. Otherwise
     * the client's NetworkResult is returned unchanged.
     */
    suspend operator fun invoke(
        before: String,
        after: String,
    ): NetworkResult<Paginated<CorporationProject>> {
        return esiClient.getCorporationProjects(
            originator = Originator.CorporationProjects,
            authCharacterId = characters.first().id,
            pathCorporationId = corporation.corporationId,
            before = before,
            after = after,
            status = ProjectStatus.All,
        )
    }
}
