package dev.melbevia.rift.network.esi

import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.CharactersIdCharacter
import dev.melbevia.rift.network.esi.models.CharactersIdRoles
import dev.melbevia.rift.network.esi.models.CharactersIdNotification
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.network.esi.models.CharacterAffiliation
import dev.melbevia.rift.network.esi.models.UniverseIds
import dev.melbevia.rift.network.esi.models.MarketPrice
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

    suspend fun getMarketsPrices(originator: Originator): NetworkResult<List<MarketPrice>> {
        return send(originator, request("/markets/prices/").GET())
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
}
