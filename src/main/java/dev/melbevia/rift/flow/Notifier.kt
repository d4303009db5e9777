/*
 * Checks each chat message for a character name and, on a match, posts one notification to each
 * configured push service in turn. The title and body are built once. ntfy then gets a plain-text
 * POST to the topic path, and Pushover gets a form-encoded POST; a service whose settings are
 * missing is skipped. send logs network errors and non-2xx answers instead of throwing, so an
 * unreachable ntfy does not stop the Pushover request.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.logs.chat.ChatMessage
import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.future.await
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

private val logger = KotlinLogging.logger {}

/**
 * Sends a chat message that names one of the player's characters to the push services of the
 * settings: ntfy (a topic) and Pushover (an application token and a user key).
 */
class Notifier(
    private val settings: SettingsStore,
    private val characterInfoHolder: CharacterInfoHolder,
) {
    /**
     * One client is created with the Notifier and reused for every request.
     */
    private val httpClient = HttpClient.newHttpClient()

    suspend fun onMessage(message: ChatMessage) {
        val text = message.chatMessage.message
        // Case-insensitive substring test that takes the first name in character-list order;
        // characters without info are ignored, and a name inside a longer word also matches.
        val named = characterInfoHolder.characters.value.mapNotNull { it.info?.name }
            .firstOrNull { text.contains(it, ignoreCase = true) } ?: return
        val title = "$named named in ${message.metadata.channelName}"
        val body = "${message.chatMessage.author} > $text"
        // Settings are read again for each message, so a changed topic or key applies to the next
        // message.
        val model = settings.flow.value
        // The topic is URL-encoded as one path segment, so "my alerts" becomes "my+alerts"; a
        // trailing slash on the base URL is trimmed first.
        model.ntfy.topic?.let { topic ->
            send(
                HttpRequest.newBuilder(URI.create("${model.ntfyBaseUrl.trimEnd('/')}/${URLEncoder.encode(topic, Charsets.UTF_8)}"))
                    .header("Title", title)
                    .POST(HttpRequest.BodyPublishers.ofString(body)),
            )
        }
        val token = model.pushover.apiToken
        val user = model.pushover.userKey
        if (token != null && user != null) {
            // Values are URL-encoded and joined as key=value pairs with "&", the body form that
            // the header declares; the keys are plain ASCII and are left as they are.
            val form = mapOf("token" to token, "user" to user, "title" to title, "message" to body)
                .entries.joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, Charsets.UTF_8)}" }
            send(
                HttpRequest.newBuilder(URI.create("${model.pushoverBaseUrl.trimEnd('/')}/1/messages.json"))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)),
            )
        }
    }

    private suspend fun send(request: HttpRequest.Builder) {
        val built = request.build()
        try {
            // await on the CompletableFuture suspends the coroutine instead of blocking a thread.
            val response = httpClient.sendAsync(built, HttpResponse.BodyHandlers.ofString()).await()
            // A non-2xx answer is logged with its body and not retried.
            if (response.statusCode() !in 200..299) logger.warn { "${built.uri()} answered ${response.statusCode()}: ${response.body()}" }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception reaches the caller of
            // onMessage.
            logger.warn { "Could not reach ${built.uri()}: ${e.message}" }
        }
    }
}
