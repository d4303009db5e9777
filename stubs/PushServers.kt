package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for the push services on 127.0.0.1 at a free port: ntfy (https://ntfy.sh, `POST
 * /<topic>` with the message as body and a `Title` header) and Pushover (https://api.pushover.net,
 * `POST /1/messages.json` with a form of token, user, title and message). Each records what it
 * receives in [received] as a map of the fields.
 */
abstract class PushServer(path: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"
    val received = CopyOnWriteArrayList<Map<String, String>>()

    init {
        server.createContext(path) { exchange ->
            val (code, answer) = answer(exchange, exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toString().encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    protected abstract fun answer(exchange: HttpExchange, body: String): Pair<Int, JsonElement>

    override fun close() = server.stop(0)
}

/** ntfy: any topic takes messages; the answer is the message event it publishes. */
class NtfyServer : PushServer("/") {
    override fun answer(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val topic = exchange.requestURI.path.trim('/')
        // Only POST on a one-segment topic is taken here; ntfy also publishes on PUT, and it
        // limits topic names to letters, digits, underscores and hyphens, up to 64 characters.
        if (exchange.requestMethod != "POST" || topic.isEmpty() || '/' in topic) return 404 to buildJsonObject { put("error", "page not found") }
        val message = mapOf("topic" to topic, "title" to exchange.requestHeaders.getFirst("Title").orEmpty(), "message" to body)
        received += message
        return 200 to buildJsonObject {
            put("id", UUID.randomUUID().toString())
            put("time", System.currentTimeMillis() / 1000)
            put("event", "message")
            message.forEach { (key, value) -> put(key, value) }
        }
    }
}

/** Pushover: takes messages for the application tokens and user keys of its data set only. */
class PushoverServer(private val tokens: Set<String>, private val users: Set<String>) : PushServer("/1/messages.json") {
    override fun answer(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        // Only a URL-encoded body is parsed, and field names are not decoded, where Pushover also
        // takes multipart bodies.
        val form = body.split("&").filter { '=' in it }.associate { field ->
            field.substringBefore('=') to URLDecoder.decode(field.substringAfter('='), Charsets.UTF_8)
        }
        // No lengths are checked, unlike Pushover, which rejects a message over 1024 characters or
        // a title over 250.
        val errors = listOfNotNull(
            "application token is invalid".takeIf { form["token"] !in tokens },
            "user identifier is invalid".takeIf { form["user"] !in users },
            "message cannot be blank".takeIf { form["message"].isNullOrBlank() },
        )
        if (errors.isEmpty()) received += form
        return (if (errors.isEmpty()) 200 else 400) to buildJsonObject {
            put("status", if (errors.isEmpty()) 1 else 0)
            put("request", UUID.randomUUID().toString())
            if (errors.isNotEmpty()) putJsonArray("errors") { errors.forEach { add(it) } }
        }
    }
}

/**
 * Starts both and points the rift.home folder's settings at them, with the ntfy topic "rift" and
 * the Pushover token "token" and user "user".
 */
fun main() {
    val ntfy = NtfyServer()
    val pushover = PushoverServer(setOf("token"), setOf("user"))
    SettingsStore(Platform.dataDirectory.resolve("settings.json")).update {
        it.copy(
            ntfyBaseUrl = ntfy.url, pushoverBaseUrl = pushover.url,
            ntfy = it.ntfy.copy(topic = "rift"), pushover = it.pushover.copy(apiToken = "token", userKey = "user"),
        )
    }
    println("ntfy stand-in at ${ntfy.url}, Pushover stand-in at ${pushover.url}, set in the settings; each prints what it receives")
    // Prints each message once, in the order received, without dropping any that arrive meanwhile.
    var ntfyPrinted = 0
    var pushoverPrinted = 0
    while (true) {
        Thread.sleep(1000)
        ntfyPrinted = ntfy.received.toList().also { it.drop(ntfyPrinted).forEach(::println) }.size
        pushoverPrinted = pushover.received.toList().also { it.drop(pushoverPrinted).forEach(::println) }.size
    }
}
