package dev.melbevia.rift.logwindow

import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Instant

private val logger = KotlinLogging.logger {}

enum class LogLevel {
    Debug,
    Info,
    Notice,
    Warn,
    Error,
}

/**
 * A connected game client.
 */
data class LogLiteClient(val id: Int, val name: String)

data class LogMessage(
    val client: LogLiteClient,
    val channel: String,
    val module: String,
    val level: LogLevel,
    val text: String,
    val timestamp: Instant,
)

/**
 * Receives the game clients' log streams on 127.0.0.1 at the port of the setting `logLitePort`.
 * Each connection is one client; it sends one JSON object a line:
 * `{"client": "Some Pilot", "channel": "net", "module": "svc.map", "level": "Warn", "text": "...", "time": "2026-12-15T03:00:00Z"}`.
 */
class LogLiteServer(private val settings: SettingsStore) {

    @Serializable
    private class Line(
        val client: String,
        val channel: String,
        val module: String,
        val level: LogLevel,
        val text: String,
        val time: String,
    )

    private val json = Json { ignoreUnknownKeys = true }
    private val mutableMessages = MutableStateFlow<List<LogMessage>>(emptyList())
    val messages: StateFlow<List<LogMessage>> = mutableMessages.asStateFlow()

    /**
     * Accepts clients until cancelled.
     */
    suspend fun start() = coroutineScope {
        val server = ServerSocket(settings.flow.value.logLitePort, 50, InetAddress.getLoopbackAddress())
        coroutineContext[kotlinx.coroutines.Job]!!.invokeOnCompletion { server.close() }
        var nextId = 0
        while (true) {
            val socket = runInterruptible(Dispatchers.IO) { server.accept() }
            val id = nextId++
            launch(Dispatchers.IO) { receive(id, socket) }
        }
    }

    private fun receive(id: Int, socket: Socket) {
        try {
            socket.use {
                it.getInputStream().bufferedReader().lineSequence().forEach { text ->
                    val line = try {
                        json.decodeFromString<Line>(text)
                    } catch (e: SerializationException) {
                        logger.warn { "Unreadable log line from client $id: $text" }
                        return@forEach
                    } catch (e: IllegalArgumentException) {
                        logger.warn { "Unreadable log line from client $id: $text" }
                        return@forEach
                    }
                    val message = LogMessage(
                        client = LogLiteClient(id, line.client),
                        channel = line.channel,
                        module = line.module,
                        level = line.level,
                        text = line.text,
                        timestamp = Instant.parse(line.time),
                    )
                    mutableMessages.update { messages -> messages + message }
                }
            }
        } catch (e: IOException) {
            logger.info { "Log client $id disconnected: ${e.message}" }
        }
    }
}
