package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.Platform
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.io.path.readText

/**
 * Stands in for ESI, the game's web API (https://esi.evetech.net), on 127.0.0.1 at a free port.
 *
 * Its data set is one JSON object that the run or test hands it; each path prefix has one handler
 * in [handlers] that computes its answer from its own key of that object:
 * - "names": `[{"id": 30000142, "name": "Jita", "category": "solar_system"}, ...]` answers
 *   `POST /universe/names/` (a JSON array of ids); any id not listed makes the answer a 404 with
 *   ESI's error body.
 * - "images": `{"corporations": [98000001], "alliances": [...], "characters": [...], "types": [...]}`
 *   answers the game's image server under `/images/` (`GET /images/corporations/98000001/logo?size=64`)
 *   with a PNG of that size in one colour of the id's own; any id not listed is a 404.
 * - "names" also answers `POST /universe/ids/` (a JSON array of names): the entries whose name
 *   equals one asked for, without regard to case, grouped by category as ESI does
 *   (`{"characters": [{"id": 90000001, "name": "Some Pilot"}], "systems": [...]}`).
 * - "affiliations": `[{"character_id": 90000001, "corporation_id": 98000001, "alliance_id": 99000001,
 *   "faction_id": 500001}, ...]` (alliance and faction optional) answers `POST /characters/affiliation/`
 *   (a JSON array of character ids) with the entries of those ids; any id not listed is a 404.
 *
 * - "characters": `[{"id": 2112000001, "name": "Some Pilot", "corporation_id": 98000001, "roles": ["Director"]}]`
 *   answers `GET /characters/{id}/` (name, corporation and alliance) and `GET /characters/{id}/roles/`;
 *   an id not listed is a 404.
 * - "notifications": `{"90000001": [{"notification_id": 1, "sender_id": 1000125, "sender_type": "corporation",
 *   "text": "victimShipTypeID: 587\n", "timestamp": "2026-12-01T10:00:00Z", "type": "KillReportVictim"}]}`
 *   answers `GET /characters/90000001/notifications/` with that character's list; a character
 *   not listed has no such path (a 404).
 * - "market_prices": `{"34": 5.2}` (average price by type id) answers `GET /markets/prices/` with
 *   one entry per type, `[{"type_id": 34, "average_price": 5.2}]`.
 *
 * The program's setting `esiBaseUrl` points at [url], and `imageServerUrl` at [url]`/images`. [requests] records each request received.
 * [main] reads `esi.json` from the rift.home folder, starts the server there and points that
 * folder's settings at it.
 */
class EsiServer(private val data: JsonObject) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** "METHOD path body" of each request, in the order received. */
    val requests = CopyOnWriteArrayList<String>()

    private val handlers: Map<String, (HttpExchange, String) -> Pair<Int, JsonElement>> = mapOf(
        "/universe/names/" to ::universeNames,
        "/characters/" to ::characters,
        "/universe/ids/" to ::universeIds,
        "/characters/affiliation/" to ::charactersAffiliation,
        // One path per character listed, so that it wins over a wider "/characters/" handler.
        *data["notifications"]?.jsonObject.orEmpty().keys.map { "/characters/$it/notifications/" to ::characterNotifications }.toTypedArray(),
        "/markets/prices/" to ::marketPrices,
    )

    init {
        handlers.forEach { (prefix, handler) ->
            server.createContext(prefix) { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
                val (code, answer) = handler(exchange, body)
                val bytes = answer.toString().encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.createContext("/images/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI} "
            val (code, bytes) = image(exchange)
            exchange.responseHeaders.add("Content-Type", if (code == 200) "image/png" else "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun universeNames(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val known = data["names"]?.jsonArray.orEmpty().associateBy { it.jsonObject.getValue("id").jsonPrimitive.long }
        val ids = Json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.long }.distinct()
        if (ids.any { it !in known }) return 404 to error("Ensure all IDs are valid before resolving.")
        return 200 to JsonArray(ids.map { known.getValue(it) })
    }

    private fun image(exchange: HttpExchange): Pair<Int, ByteArray> {
        val (category, id) = exchange.requestURI.path.removePrefix("/images/").split("/")
        val known = data["images"]?.jsonObject?.get(category)?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
        if (id.toLongOrNull() !in known) return 404 to error("Image not found").toString().encodeToByteArray()
        val size = exchange.requestURI.query?.substringAfter("size=")?.toIntOrNull() ?: 64
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = Color(id.hashCode() or 0x404040); fillRect(0, 0, size, size) }
        return 200 to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun characters(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val parts = exchange.requestURI.path.removePrefix("/characters/").trimEnd('/').split("/")
        val character = data["characters"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.getValue("id").jsonPrimitive.content == parts[0] }
            ?: return 404 to error("Character not found")
        return when (parts.drop(1)) {
            emptyList<String>() -> 200 to JsonObject(character.filterKeys { it in setOf("name", "corporation_id", "alliance_id", "birthday", "security_status") })
            listOf("roles") -> 200 to buildJsonObject { put("roles", character["roles"] ?: JsonArray(emptyList())) }
            else -> 404 to error("Not found")
        }
    }

    private fun universeIds(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val asked = Json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.content.lowercase() }.toSet()
        val found = data["names"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it.getValue("name").jsonPrimitive.content.lowercase() in asked }
            .groupBy { it.getValue("category").jsonPrimitive.content.replace("solar_system", "system") + "s" }
        return 200 to JsonObject(found.mapValues { (_, entries) -> JsonArray(entries.map { JsonObject(it - "category") }) })
    }

    private fun charactersAffiliation(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val known = data["affiliations"]?.jsonArray.orEmpty().associateBy { it.jsonObject.getValue("character_id").jsonPrimitive.long }
        val ids = Json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.long }.distinct()
        if (ids.any { it !in known }) return 404 to error("Invalid character ID")
        return 200 to JsonArray(ids.map { known.getValue(it) })
    }

    private fun characterNotifications(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val characterId = exchange.requestURI.path.removePrefix("/characters/").substringBefore("/")
        val notifications = data["notifications"]?.jsonObject?.get(characterId) ?: return 404 to error("Character not found")
        return 200 to notifications.jsonArray
    }

    private fun marketPrices(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val prices = data["market_prices"]?.jsonObject.orEmpty()
        return 200 to JsonArray(prices.map { (typeId, price) -> buildJsonObject { put("type_id", typeId.toInt()); put("average_price", price) } })
    }

    private fun error(message: String) = buildJsonObject { put("error", message) }

    override fun close() = server.stop(0)
}

fun main() {
    val home = Platform.dataDirectory
    val server = EsiServer(Json.parseToJsonElement(home.resolve("esi.json").readText()).jsonObject)
    SettingsStore(home.resolve("settings.json")).update { it.copy(esiBaseUrl = server.url, imageServerUrl = "${server.url}/images") }
    println("ESI stand-in at ${server.url}, set as esiBaseUrl and imageServerUrl in ${home.resolve("settings.json")}")
}
