/*
 * Builds every ESI request from the settings' base URL and a path, sends it with one shared
 * HttpClient, and turns the answer into a NetworkResult. All public calls funnel into send or
 * sendPaged. sendPaged awaits the asynchronous send; on a 2xx answer it decodes the body as T
 * along with the page count. It wraps other status codes in EsiException, and turns I/O and
 * serialization errors into Failure. send drops the page count, page-numbered lists go through
 * Paginator or expose the count, and cursor-paged lists pass before and after through query.
 */
package dev.melbevia.rift.network.esi

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.CharacterAffiliation
import dev.melbevia.rift.network.esi.models.CharactersIdAsset
import dev.melbevia.rift.network.esi.models.CharactersIdCharacter
import dev.melbevia.rift.network.esi.models.CharactersIdMercenaryTacticalOperations
import dev.melbevia.rift.network.esi.models.CharactersIdNotification
import dev.melbevia.rift.network.esi.models.CharactersIdRoles
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.network.esi.models.CorporationsIdProjects
import dev.melbevia.rift.network.esi.models.CorporationsIdProjectsId
import dev.melbevia.rift.network.esi.models.FreelanceJob
import dev.melbevia.rift.network.esi.models.FreelanceJobDetail
import dev.melbevia.rift.network.esi.models.FreelanceJobParticipation
import dev.melbevia.rift.network.esi.models.FreelanceJobsPage
import dev.melbevia.rift.network.esi.models.MarketPrice
import dev.melbevia.rift.network.esi.models.MercenaryDen
import dev.melbevia.rift.network.esi.models.MercenaryTacticalOperationsId
import dev.melbevia.rift.network.esi.models.ProjectStatus
import dev.melbevia.rift.network.esi.models.UniverseGroup
import dev.melbevia.rift.network.esi.models.UniverseIds
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.network.esi.models.UniversePlanet
import dev.melbevia.rift.network.esi.models.UniverseType
import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.network.esi.pagination.Paginator
import dev.melbevia.rift.network.esi.pagination.Paginated
import dev.melbevia.rift.network.requests.EsiResponse
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.future.await
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

private val logger = KotlinLogging.logger {}

/**
 * Calls ESI, the game's web API, at the base URL of the settings.
 */
class EsiClient(
    private val settings: SettingsStore,
) {
    /**
     * One HttpClient serves every call of this instance.
     */
    private val httpClient = HttpClient.newHttpClient()
    /**
     * With ignoreUnknownKeys, a model declares only the fields it needs, and extra fields in the
     * answer do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getUniverseNames(originator: Originator, ids: List<Long>): NetworkResult<List<UniverseName>> {
        // The body is the ids as a JSON array: [1, 2] is sent as "[1,2]".
        return send(originator, request("/universe/names/").POST(HttpRequest.BodyPublishers.ofString(json.encodeToString(ids))))
    }

    suspend fun getCharacterPublicInfo(originator: Originator, characterId: Int): NetworkResult<CharactersIdCharacter> {
        return send(originator, request("/characters/$characterId/").GET())
    }

    suspend fun getCharacterRoles(originator: Originator, characterId: Int): NetworkResult<CharactersIdRoles> {
        return send(originator, request("/characters/$characterId/roles/").GET())
    }

    suspend fun getUniverseIds(originator: Originator, names: List<String>): NetworkResult<UniverseIds> {
        return send(originator, request("/universe/ids/").POST(HttpRequest.BodyPublishers.ofString(json.encodeToString(names))))
    }

    suspend fun getCharactersAffiliation(originator: Originator, characterIds: List<Int>): NetworkResult<List<CharacterAffiliation>> {
        return send(originator, request("/characters/affiliation/").POST(HttpRequest.BodyPublishers.ofString(json.encodeToString(characterIds))))
    }

    suspend fun getCharacterNotifications(originator: Originator, characterId: Int): NetworkResult<List<CharactersIdNotification>> {
        return send(originator, request("/characters/$characterId/notifications/").GET())
    }

    /**
     * Every page of a character's assets.
     */
    suspend fun getCharactersIdAssets(originator: Originator, characterId: Int): NetworkResult<List<CharactersIdAsset>> {
        // Paginator receives a two-argument lambda that does nothing and a block that fetches one
        // numbered page through sendPaged, so each page keeps its X-Pages count.
        return Paginator.paginate({ _, _ -> }) { page ->
            sendPaged<List<CharactersIdAsset>>(originator, request("/characters/$characterId/assets/?page=$page").GET())
        }
    }

    suspend fun getUniverseType(originator: Originator, typeId: Int): NetworkResult<UniverseType> {
        return send(originator, request("/universe/types/$typeId/").GET())
    }

    suspend fun getUniverseGroup(originator: Originator, groupId: Int): NetworkResult<UniverseGroup> {
        return send(originator, request("/universe/groups/$groupId/").GET())
    }

    suspend fun getWalletJournal(originator: Originator, characterId: Int, page: Int): NetworkResult<EsiResponse<List<WalletJournalEntry>>> {
        // This returns the EsiResponse with its page count, so the caller asks for further pages
        // itself.
        return sendPaged(originator, request("/characters/$characterId/wallet/journal/?page=$page").GET())
    }

    suspend fun getCharactersFreelanceJobs(originator: Originator, characterId: Int): NetworkResult<List<FreelanceJob>> {
        return send(originator, request("/characters/$characterId/freelance-jobs/").GET())
    }

    /**
     * Asked as [characterId], who must hold the corporation's Project Manager role.
     */
    suspend fun getCorporationsFreelanceJobs(
        originator: Originator,
        characterId: Int,
        corporationId: Int,
        before: String?,
        after: String?,
    ): NetworkResult<Paginated<FreelanceJob>> {
        // Null or empty cursors are left out: before "x" with after null gives
        // "/freelance-jobs/?before=x" under the corporation path.
        return send<FreelanceJobsPage>(originator, request("/corporations/$corporationId/freelance-jobs/" + query("before" to before, "after" to after)).GET())
    }

    suspend fun getFreelanceJobs(originator: Originator, characterId: Int, before: String?, after: String?): NetworkResult<Paginated<FreelanceJob>> {
        return send<FreelanceJobsPage>(originator, request("/freelance-jobs/" + query("before" to before, "after" to after)).GET())
    }

    /**
     * [version] changes whenever the job does, so a cached answer of an older version is not used.
     */
    suspend fun getJobDetails(originator: Originator, characterId: Int, projectId: String, version: String): NetworkResult<FreelanceJobDetail> {
        // version travels as a query parameter, so each version is its own URL.
        return send(originator, request("/freelance-jobs/$projectId/" + query("version" to version)).GET())
    }

    suspend fun getJobParticipation(originator: Originator, characterId: Int, projectId: String, version: String): NetworkResult<FreelanceJobParticipation> {
        return send(originator, request("/characters/$characterId/freelance-jobs/$projectId/participation/" + query("version" to version)).GET())
    }

    suspend fun getCorporationProjects(
        originator: Originator,
        authCharacterId: Int,
        pathCorporationId: Int,
        before: String?,
        after: String?,
        status: ProjectStatus,
    ): NetworkResult<Paginated<CorporationProject>> {
        // The state parameter is the enum constant's name exactly as declared.
        val path = "/corporations/$pathCorporationId/projects/" + query("before" to before, "after" to after, "state" to status.name)
        return send<CorporationsIdProjects>(originator, request(path).GET())
    }

    suspend fun getMercenaryTacticalOperations(originator: Originator, characterId: Int): NetworkResult<CharactersIdMercenaryTacticalOperations> {
        return send(originator, request("/characters/$characterId/mercenary-tactical-operations/").GET())
    }

    suspend fun getMercenaryTacticalOperation(originator: Originator, characterId: Int, operationId: String): NetworkResult<MercenaryTacticalOperationsId> {
        return send(originator, request("/characters/$characterId/mercenary-tactical-operations/$operationId/").GET())
    }

    suspend fun getMercenaryDens(originator: Originator, characterId: Int): NetworkResult<List<MercenaryDen>> {
        return send(originator, request("/characters/$characterId/mercenary-dens/").GET())
    }

    suspend fun getPlanet(originator: Originator, planetId: Long): NetworkResult<UniversePlanet> {
        return send(originator, request("/universe/planets/$planetId/").GET())
    }

    suspend fun getCorporationProject(originator: Originator, authCharacterId: Int, corporationId: Int, projectId: String): NetworkResult<CorporationsIdProjectsId> {
        return send(originator, request("/corporations/$corporationId/projects/$projectId/").GET())
    }

    suspend fun getMarketsPrices(originator: Originator): NetworkResult<List<MarketPrice>> {
        return send(originator, request("/markets/prices/").GET())
    }

    private fun request(path: String): HttpRequest.Builder {
        // The base URL is read from settings on every request, so a change applies to the next
        // call. Trailing slashes are trimmed so that a base ending in "/" plus a path starting
        // with "/" does not give "//".
        return HttpRequest.newBuilder(URI.create(settings.flow.value.esiBaseUrl.trimEnd('/') + path))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
    }

    /**
     * inline with reified T is needed so the real type reaches decodeFromString. A Failure passes
     * through unchanged because it is a NetworkResult<Nothing>.
     */
    private suspend inline fun <reified T> send(originator: Originator, builder: HttpRequest.Builder): NetworkResult<T> {
        return when (val result = sendPaged<T>(originator, builder)) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.data)
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Sends the request: the decoded data with the page count of its `X-Pages` header (1 without one).
     */
    private suspend inline fun <reified T> sendPaged(originator: Originator, builder: HttpRequest.Builder): NetworkResult<EsiResponse<T>> {
        val request = builder.build()
        return try {
            // sendAsync with await suspends the coroutine instead of blocking a thread while the
            // answer arrives.
            val response = httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
            if (response.statusCode() in 200..299) {
                // A missing X-Pages header means one page; "X-Pages: 3" gives 3.
                val pages = response.headers().firstValue("X-Pages").map(String::toInt).orElse(1)
                NetworkResult.Success(EsiResponse(json.decodeFromString<T>(response.body()), pages))
            } else {
                // SerializationException extends IllegalArgumentException, so an error body that
                // is not the expected JSON also gives null here.
                val errorResponse = try {
                    json.decodeFromString<EsiErrorResponse>(response.body())
                } catch (e: IllegalArgumentException) {
                    null
                }
                // The status code is always kept, even when the body could not be parsed.
                NetworkResult.Failure(EsiException(response.statusCode(), errorResponse))
            }
        } catch (e: IOException) {
            // Only IOException and SerializationException become Failure; any other exception
            // propagates to the caller.
            NetworkResult.Failure(e)
        } catch (e: SerializationException) {
            NetworkResult.Failure(e)
        }.also {
            // Only failures are logged, at debug level, with the method, URI and originator.
            if (it is NetworkResult.Failure) logger.debug { "ESI ${request.method()} ${request.uri()} for $originator failed: ${it.exception.message}" }
        }
    }

    /**
     * The query string of the parameters that are set and not empty.
     */
    private fun query(vararg parameters: Pair<String, String?>): String {
        // Null and empty values are both dropped: ("before" to null, "after" to "") gives "" with
        // no "?".
        val set = parameters.filter { !it.second.isNullOrEmpty() }
        if (set.isEmpty()) return ""
        // Values are form-encoded as UTF-8, so a space becomes "+", while parameter names are used
        // as written.
        return set.joinToString("&", prefix = "?") { (name, value) -> "$name=" + URLEncoder.encode(value, Charsets.UTF_8) }
    }
}
