/*
 * Builds an HTTP server on the loopback address and starts it in the constructor, so both routes
 * answer as soon as the object exists and until close stops it without delay. Statistics are
 * counted afresh from the given data on every request, with nothing cached. Posted links go into a
 * list that handler threads append to while callers read it. The main function needs the data file
 * to exist already, and it changes only the zkillboardUrl setting.
 */
package stubs

import com.sun.net.httpserver.HttpServer
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.io.path.readText

/**
 * Stands in for zKillboard, the killboard (https://zkillboard.com), on 127.0.0.1 at a free port.
 *
 * Its data set is one JSON object that the run or test hands it:
 * - "killmails": `[{"victim": 90000002, "attackers": [90000001, 90000003]}, ...]` answers
 *   `GET /api/stats/characterID/{id}/` with the character's statistics counted from the killmails
 *   it is in: ships destroyed and lost, solo kills (the only attacker), the average number of
 *   attackers on its kills, its danger ratio (kills in percent of kills and losses) and gang ratio
 *   (kills with others in percent of its kills). A character in no killmail has zeros.
 *   A killmail may also give `"ships": {"90000001": 587}` and `"alliances": {"90000001": 99000001}`
 *   (each participant's ship type and alliance), `"space": "nullsec"` and `"value": 2500000000`
 *   (ISK): the statistics then hold the ship types it flew, the latest (last listed) first, with
 *   its kills and losses in each ("recentShips"), the other attackers on its kills ("associates")
 *   and their alliances ("affiliates") with the kills shared, most first, and its kills and losses
 *   by the labels `loc:{space}` and `isk:1b+`, `isk:5b+`, `isk:10b+`, `isk:100b+`, `isk:1t+` that
 *   the value reaches ("labels").
 *
 * `POST /post/` with the form field `killmailurl` (a killmail's ESI link,
 * `https://esi.evetech.net/killmails/{id}/{hash}/`) takes a killmail as zKillboard's post form does:
 * [posts] records the link and the answer is 200; a body without such a link is a 400.
 *
 * The program's setting `zkillboardUrl` points at [url].
 * [main] reads `zkillboard.json` from the rift.home folder, starts the server there and points that
 * folder's settings at it.
 */
class ZkillboardServer(private val data: JsonObject) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The killmail links posted, in the order received. */
    val posts = CopyOnWriteArrayList<String>()

    init {
        server.createContext("/api/stats/characterID/") { exchange ->
            val id = exchange.requestURI.path.removePrefix("/api/stats/characterID/").trim('/').toIntOrNull()
            val answer = if (id == null) buildJsonObject { put("error", "Invalid character ID") } else stats(id)
            val bytes = answer.toString().encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (id == null) 400 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/post/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val link = body.split("&").map { it.split("=", limit = 2) }.firstOrNull { it[0] == "killmailurl" }
                ?.getOrNull(1)?.let { URLDecoder.decode(it, Charsets.UTF_8) }
                ?.takeIf { exchange.requestMethod == "POST" && it.matches(Regex("https://esi\\.evetech\\.net/killmails/\\d+/[a-z0-9]+/?")) }
            // Only the link is kept: the killmail is not fetched from ESI or counted in any
            // statistics, unlike zKillboard, whose post form loads the killmail and records it.
            if (link != null) posts += link
            println(if (link != null) "zKillboard stand-in: killmail posted: $link" else "zKillboard stand-in: no killmail in $body")
            exchange.sendResponseHeaders(if (link != null) 200 else 400, -1)
            exchange.close()
        }
        server.start()
    }

    private fun stats(id: Int): JsonObject {
        val killmails = data["killmails"]?.jsonArray.orEmpty().map { it.jsonObject }
        fun attackers(killmail: JsonObject) = killmail.getValue("attackers").jsonArray.map { it.jsonPrimitive.int }
        // zKillboard's value labels, each with the ISK that a killmail's value must reach.
        val iskLabels = listOf("1b+" to 1e9, "5b+" to 5e9, "10b+" to 1e10, "100b+" to 1e11, "1t+" to 1e12)
        fun JsonObject.of(key: String, character: Int) = get(key)?.jsonObject?.get("$character")?.jsonPrimitive?.int
        fun labels(killmail: JsonObject) = listOfNotNull(killmail["space"]?.jsonPrimitive?.content?.let { "loc:$it" }) +
            iskLabels.filter { (killmail["value"]?.jsonPrimitive?.double ?: 0.0) >= it.second }.map { "isk:${it.first}" }
        fun shared(ids: List<Int>, key: String) = JsonArray(ids.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }
            .map { (other, count) -> buildJsonObject { put(key, other); put("sharedKills", count) } })
        val killed = killmails.filter { id in attackers(it) }
        val losses = killmails.filter { it.getValue("victim").jsonPrimitive.int == id }
        val kills = killed.map(::attackers)
        val lost = losses.size
        val solo = kills.count { it.size == 1 }
        return buildJsonObject {
            put("shipsDestroyed", kills.size)
            put("shipsLost", lost)
            put("soloKills", solo)
            put("avgGangSize", if (kills.isEmpty()) 0.0 else kills.sumOf { it.size }.toDouble() / kills.size)
            put("dangerRatio", if (kills.size + lost == 0) 0 else 100 * kills.size / (kills.size + lost))
            put("gangRatio", if (kills.isEmpty()) 0 else 100 * (kills.size - solo) / kills.size)
            put("recentShips", JsonArray(killmails.reversed().mapNotNull { it.of("ships", id) }.distinct().map { ship ->
                buildJsonObject { put("shipTypeID", ship); put("kills", killed.count { it.of("ships", id) == ship }); put("losses", losses.count { it.of("ships", id) == ship }) }
            }))
            put("associates", shared(kills.flatten().filter { it != id }, "characterID"))
            put("affiliates", shared(killed.flatMap { killmail -> (attackers(killmail) - id).mapNotNull { killmail.of("alliances", it) }.distinct() }, "allianceID"))
            put("labels", buildJsonObject {
                (killed + losses).flatMap(::labels).distinct().forEach { label ->
                    put(label, buildJsonObject { put("shipsDestroyed", killed.count { label in labels(it) }); put("shipsLost", losses.count { label in labels(it) }) })
                }
            })
        }
    }

    override fun close() = server.stop(0)
}

fun main() {
    val home = Platform.dataDirectory
    val server = ZkillboardServer(Json.parseToJsonElement(home.resolve("zkillboard.json").readText()).jsonObject)
    SettingsStore(home.resolve("settings.json")).update { it.copy(zkillboardUrl = server.url) }
    println("zKillboard stand-in at ${server.url}, set as zkillboardUrl in ${home.resolve("settings.json")}")
}
