package stubs

import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.PrintWriter
import java.net.InetAddress
import java.net.Socket
import java.time.Instant
import kotlin.io.path.readLines

/**
 * Stands in for a game client that sends its log stream to the program's log listener on
 * 127.0.0.1: one connection, one JSON object a line.
 */
class GameLogClient(port: Int, private val name: String) : AutoCloseable {
    private val socket = Socket(InetAddress.getLoopbackAddress(), port)
    private val writer = PrintWriter(socket.getOutputStream(), true)

    fun send(channel: String, module: String, level: String, text: String) {
        writer.println(
            buildJsonObject {
                put("client", name)
                put("channel", channel)
                put("module", module)
                put("level", level)
                put("text", text)
                put("time", Instant.now().toString())
            },
        )
    }

    override fun close() = socket.close()
}

/**
 * Sends each line `channel|module|level|text` of `loglite.txt` in the rift.home folder as the
 * client named by the first argument, to the port of that folder's settings.
 */
fun main(args: Array<String>) {
    val home = Platform.dataDirectory
    val port = SettingsStore(home.resolve("settings.json")).flow.value.logLitePort
    GameLogClient(port, args.firstOrNull() ?: "Some Pilot").use { client ->
        home.resolve("loglite.txt").readLines().filter { it.isNotBlank() }.forEach { line ->
            val (channel, module, level, text) = line.split("|", limit = 4)
            client.send(channel, module, level, text)
        }
    }
}
