package dev.melbevia.rift.network.esi

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.future.await
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import dev.melbevia.rift.network.esi.models.CharactersIdMercenaryTacticalOperations
import dev.melbevia.rift.network.esi.models.CorporationProject
import dev.melbevia.rift.network.esi.models.CorporationsIdProjects
import dev.melbevia.rift.network.esi.models.CorporationsIdProjectsId
import dev.melbevia.rift.network.esi.models.FreelanceJob
import dev.melbevia.rift.network.esi.models.FreelanceJobDetail
import dev.melbevia.rift.network.esi.models.FreelanceJobParticipation
import dev.melbevia.rift.network.esi.models.FreelanceJobsPage
import dev.melbevia.rift.network.esi.models.MercenaryDen
import dev.melbevia.rift.network.esi.models.MercenaryTacticalOperationsId
import dev.melbevia.rift.network.esi.models.ProjectStatus
import dev.melbevia.rift.network.esi.models.UniversePlanet
import dev.melbevia.rift.network.esi.pagination.Paginated
import java.net.URLEncoder

private val logger = KotlinLogging.logger {}

/**
 * Calls ESI, the game's web API, at the base URL of the settings.
 */
class EsiClient(
    private val settings: SettingsStore,
) {
    private val httpClient = HttpClient.newHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getUniverseNames(originator: Originator, ids: List<Long>): NetworkResult<List<UniverseName>> {
        return send(originator, request("/universe/names/").POST(HttpRequest.BodyPublishers.ofString(json.encodeToString(ids))))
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
        return send<FreelanceJobsPage>(originator, request("/corporations/$corporationId/freelance-jobs/" + query("before" to before, "after" to after)).GET())
    }

    suspend fun getFreelanceJobs(originator: Originator, characterId: Int, before: String?, after: String?): NetworkResult<Paginated<FreelanceJob>> {
        return send<FreelanceJobsPage>(originator, request("/freelance-jobs/" + query("before" to before, "after" to after)).GET())
    }

    /**
     * [version] changes whenever the job does, so a cached answer of an older version is not used.
     */
    suspend fun getJobDetails(originator: Originator, characterId: Int, projectId: String, version: String): NetworkResult<FreelanceJobDetail> {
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

    private fun request(path: String): HttpRequest.Builder {
        return HttpRequest.newBuilder(URI.create(settings.flow.value.esiBaseUrl.trimEnd('/') + path))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
    }

    private suspend inline fun <reified T> send(originator: Originator, builder: HttpRequest.Builder): NetworkResult<T> {
        val request = builder.build()
        return try {
            val response = httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
            if (response.statusCode() in 200..299) {
                NetworkResult.Success(json.decodeFromString<T>(response.body()))
            } else {
                val errorResponse = try {
                    json.decodeFromString<EsiErrorResponse>(response.body())
                } catch (e: IllegalArgumentException) {
                    null
                }
                NetworkResult.Failure(EsiException(response.statusCode(), errorResponse))
            }
        } catch (e: IOException) {
            NetworkResult.Failure(e)
        } catch (e: SerializationException) {
            NetworkResult.Failure(e)
        }.also {
            if (it is NetworkResult.Failure) logger.debug { "ESI ${request.method()} ${request.uri()} for $originator failed: ${it.exception.message}" }
        }
    }

    /**
     * The query string of the parameters that are set and not empty.
     */
    private fun query(vararg parameters: Pair<String, String?>): String {
        val set = parameters.filter { !it.second.isNullOrEmpty() }
        if (set.isEmpty()) return ""
        return set.joinToString("&", prefix = "?") { (name, value) -> "$name=" + URLEncoder.encode(value, Charsets.UTF_8) }
    }
}
