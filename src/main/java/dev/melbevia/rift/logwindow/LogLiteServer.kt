/*
 * Runs a loopback TCP server that turns each line a game client sends into a LogMessage and
 * appends it to one shared state flow. start accepts connections in a loop and gives each one its
 * own coroutine on the IO dispatcher, with a sequential id. closeOnCancel ties every blocking
 * socket to coroutine cancellation, so cancelling start closes the server socket and all client
 * sockets. Lines that fail to decode are logged and skipped without ending the connection.
 */
package dev.melbevia.rift.logwindow

import dev.melbevia.rift.settings.persistence.SettingsStore
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.time.Instant
import java.time.format.DateTimeParseException

private val logger = KotlinLogging.logger {}

/**
 * Decoded from the JSON level field by exact name; any other value makes the line unreadable.
 */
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

    /**
     * Unknown JSON keys are ignored; a missing field makes the line unreadable.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Every message received is kept, in arrival order across all clients; each append publishes a
     * new list.
     */
    private val mutableMessages = MutableStateFlow<List<LogMessage>>(emptyList())
    val messages: StateFlow<List<LogMessage>> = mutableMessages.asStateFlow()

    /**
     * Accepts clients until cancelled.
     */
    suspend fun start() = coroutineScope {
        // The port is read once, so a later change to the setting takes effect only when start
        // runs again. Binding to the loopback address keeps other hosts from connecting.
        val server = ServerSocket(settings.flow.value.logLitePort, 50, InetAddress.getLoopbackAddress())
        closeOnCancel(server)
        var nextId = 0
        while (true) {
            val socket = try {
                runInterruptible(Dispatchers.IO) { server.accept() }
            } catch (e: SocketException) {
                ensureActive() // closed by the cancellation
                throw e
            }
            // Ids count up from 0 per connection, so a client that reconnects gets a new id even
            // under the same name.
            val id = nextId++
            launch(Dispatchers.IO) {
                val closer = closeOnCancel(socket)
                receive(id, socket)
                // The closer waits until it is cancelled, and this coroutine cannot complete while
                // its child runs, so the closer is cancelled once the connection ends normally.
                closer.cancel()
            }
        }
    }

    /**
     * Blocking accepts and reads end only when their socket closes: a cancellation closes it.
     */
    private fun CoroutineScope.closeOnCancel(closeable: Closeable) = launch {
        try {
            awaitCancellation()
        } finally {
            closeable.close()
        }
    }

    private fun receive(id: Int, socket: Socket) {
        try {
            socket.use {
                it.getInputStream().bufferedReader().lineSequence().forEach { text ->
                    // A SerializationException is an IllegalArgumentException.
                    val (line, time) = try {
                        json.decodeFromString<Line>(text).let { it to Instant.parse(it.time) }
                    } catch (e: IllegalArgumentException) {
                        logger.warn { "Unreadable log line from client $id: $text" }
                        return@forEach
                    } catch (e: DateTimeParseException) {
                        logger.warn { "Unreadable log line from client $id: $text" }
                        return@forEach
                    }
                    val message = LogMessage(
                        client = LogLiteClient(id, line.client),
                        channel = line.channel,
                        module = line.module,
                        level = line.level,
                        text = line.text,
                        timestamp = time,
                    )
                    // update retries its function when another client's coroutine changed the list
                    // in between, so concurrent appends are not lost.
                    mutableMessages.update { messages -> messages + message }
                }
            }
        } catch (e: IOException) {
            // Only an IOException, such as a reset connection, is logged; a clean end of stream
            // just ends the sequence.
            logger.info { "Log client $id disconnected: ${e.message}" }
        }
    }
}
