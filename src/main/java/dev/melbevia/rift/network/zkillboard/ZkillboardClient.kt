/*
 * Wraps a java.net.http client for three zKillboard calls: reading a character's stats, checking
 * at start that the site answers, and posting a killmail link. Each call reads the base URL from
 * the current settings value when it runs, so a changed URL takes effect on the next call. The
 * stats and posting calls turn network, status and decoding errors into NetworkResult.Failure and
 * log them.
 */
package dev.melbevia.rift.network.zkillboard

import dev.melbevia.rift.network.NetworkResult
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
 * Calls zKillboard, the killboard, at the base URL of the settings.
 */
class ZkillboardClient(
    private val settings: SettingsStore,
) {
    /**
     * One HttpClient is created here and reused by every call.
     */
    private val httpClient = HttpClient.newHttpClient()
    /**
     * Unknown keys are ignored, so the stats model needs only the fields it declares.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getCharacterStats(characterId: Int): NetworkResult<ZkillCharacterStats> {
        // Any trailing slash is trimmed from the setting first, so a base URL with or without one
        // gives a single slash before api/stats.
        val uri = URI.create(settings.flow.value.zkillboardUrl.trimEnd('/') + "/api/stats/characterID/$characterId/")
        return try {
            val request = HttpRequest.newBuilder(uri).header("Accept", "application/json").build()
            val response = httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
            // Only 2xx answers are decoded; any other status becomes a failure that names the
            // status.
            if (response.statusCode() in 200..299) {
                NetworkResult.Success(json.decodeFromString<ZkillCharacterStats>(response.body()))
            } else {
                NetworkResult.Failure(IOException("zKillboard answered ${response.statusCode()}"))
            }
        } catch (e: IOException) {
            NetworkResult.Failure(e)
        } catch (e: SerializationException) {
            NetworkResult.Failure(e)
        }.also {
            // Failures are logged at debug level, and the result passes through unchanged.
            if (it is NetworkResult.Failure) logger.debug { "zKillboard $uri failed: ${it.exception.message}" }
        }
    }

    /**
     * Checks at start that zKillboard answers at the settings' URL; it warns when not.
     */
    suspend fun load() {
        val uri = URI.create(settings.flow.value.zkillboardUrl.trimEnd('/') + "/")
        try {
            // Any HTTP status counts as an answer. The body is discarded, and only IOException is
            // caught for the warning.
            httpClient.sendAsync(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.discarding()).await()
        } catch (e: IOException) {
            logger.warn { "zKillboard at $uri does not answer: ${e.message}" }
        }
    }

    /**
     * Posts the killmail's ESI link to zKillboard, as its post form does.
     */
    suspend fun postKillmail(killId: String, hash: String): NetworkResult<Unit> {
        val uri = URI.create(settings.flow.value.zkillboardUrl.trimEnd('/') + "/post/")
        // The link is built from the kill id and hash, then URL-encoded as the form's killmailurl
        // field.
        val link = "https://esi.evetech.net/killmails/$killId/$hash/"
        return try {
            val request = HttpRequest.newBuilder(uri)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("killmailurl=" + URLEncoder.encode(link, Charsets.UTF_8)))
                .build()
            val response = httpClient.sendAsync(request, HttpResponse.BodyHandlers.discarding()).await()
            // Redirect statuses also count as success here, unlike the stats call, which accepts
            // only 2xx.
            if (response.statusCode() in 200..399) {
                NetworkResult.Success(Unit)
            } else {
                NetworkResult.Failure(IOException("zKillboard answered ${response.statusCode()}"))
            }
        } catch (e: IOException) {
            NetworkResult.Failure(e)
        }.also {
            // Posting failures are logged as warnings with the kill id.
            if (it is NetworkResult.Failure) logger.warn { "Killmail $killId could not be posted: ${it.exception.message}" }
        }
    }
}
