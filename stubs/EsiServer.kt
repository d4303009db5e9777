/*
 * Serves the JSON object it is given over the JDK's HttpServer on the loopback address. Each
 * request is appended to requests, routed to the handler whose context is the longest prefix of
 * its path, and answered with that handler's status code and JSON; image paths answer with PNG
 * bytes instead. Every answer is computed afresh from data, and requests change none of it.
 */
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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Instant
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
 * - "characters": `[{"id": 2112000001, "name": "Some Pilot", "corporation_id": 98000001, "security_status": -2.5, "roles": ["Director"]}]`
 *   (security status optional) answers `GET /characters/{id}/` (name, corporation and security status) and `GET /characters/{id}/roles/`;
 *   an id not listed is a 404.
 * - "notifications": `{"90000001": [{"notification_id": 1, "sender_id": 1000125, "sender_type": "corporation",
 *   "text": "victimShipTypeID: 587\n", "timestamp": "2026-12-01T10:00:00Z", "type": "KillReportVictim"}]}`
 *   answers `GET /characters/90000001/notifications/` with that character's list; a character
 *   not listed is a 404.
 * - "assets": `{"2112000001": [{"item_id": 1, "type_id": 34, "location_id": 60003760, "location_flag": "Hangar",
 *   "location_type": "station", "quantity": 100, "is_singleton": false}, ...]}` answers
 *   `GET /characters/2112000001/assets/?page=1` by character id, "assetsPageSize" (default 1000)
 *   entries a page, with their count in the X-Pages header; a character not listed is a 404.
 * - "types": `[{"type_id": 34, "name": "Tritanium", "group_id": 18, "dogma_attributes": [{"attribute_id": 422, "value": 1}]}]`
 *   and "groups": `[{"group_id": 18, "name": "Mineral", "category_id": 4}]` answer
 *   `GET /universe/types/34/` and `GET /universe/groups/18/`; an id not listed is a 404.
 * - "wallet": `{"90000001": {"journal": [{"id": 1, "date": "2026-12-01T10:00:00Z", "ref_type": "bounty_prizes",
 *   "amount": 1000.0, "balance": 5000.0, "description": "..."}, ...], "pageSize": 2, "failingPages": [3]}}`
 *   answers `GET /characters/90000001/wallet/journal/?page=1` with that page of the journal as
 *   given (pages of "pageSize" entries, 2500 when not given, as ESI) and the page count in the
 *   `X-Pages` header; a page past the last or of a character not listed is a 404, a page listed
 *   in "failingPages" a 500.
 *
 * Opportunities (timestamps ISO-8601; the lists with cursors give at most "pageSize", default 100,
 * entries a page, ordered by "last_modified", which must differ between entries; the cursors
 * are those times; an id not listed is a 404):
 * - "freelanceJobs": `[{"id": "j1", "name": "...", "state": "Active", "last_modified": "...",
 *   "progress": {"current": 0, "desired": 10}, "corporation_id": 98000001, "public": true,
 *   "characters": [2112000001], "creator": {"character_id": 2112000001}, "details": {"career":
 *   "Enforcer", "created": "...", "description": "..."}, "configuration": {...}, "participation":
 *   {"2112000001": {"contribution": 3, "state": "Committed"}}}]` answers
 *   `GET /characters/{id}/freelance-jobs/` (the jobs whose "characters" hold the id),
 *   `GET /corporations/{id}/freelance-jobs/` and `GET /freelance-jobs/` (by "corporation_id", and
 *   the "public" ones; with cursors), `GET /freelance-jobs/{job}/` (the job) and
 *   `GET /characters/{id}/freelance-jobs/{job}/participation/` (its "participation" entry).
 * - "corporationProjects": `[{"id": "p1", "corporation_id": 98000001, ...}]`, each as ESI gives a
 *   project's details, answers `GET /corporations/{id}/projects/` (with cursors) and
 *   `GET /corporations/{id}/projects/{project}/`.
 * - "mercenaryOperations": `[{"id": "o1", "character_id": 2112000001, "mercenary_den_id": 1,
 *   "dungeon_type_id": 9001, "expires": "...", "state": "Available"}]` answers
 *   `GET /characters/{id}/mercenary-tactical-operations/` (their ids) and `.../{operation}/`.
 * - "mercenaryDens": `[{"id": 1, "planet_id": 40009077, "character_id": 2112000001}]` answers
 *   `GET /characters/{id}/mercenary-dens/`; "planets": `[{"planet_id": 40009077, "name": "...",
 *   "system_id": 30000142}]` answers `GET /universe/planets/{id}/`.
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
        "/universe/types/" to { exchange, _ -> byId(exchange, "types", "type_id") },
        "/universe/groups/" to { exchange, _ -> byId(exchange, "groups", "group_id") },
        *opportunityPaths(),
        "/markets/prices/" to ::marketPrices,
    )

    init {
        // Every HTTP method reaches the same handler, so a GET to a POST route is treated as
        // posted. ESI, by contrast, serves each route for its own method only.
        handlers.forEach { (prefix, handler) ->
            server.createContext(prefix) { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
                val (code, answer) = handler(exchange, body)
                val bytes = answer.toString().encodeToByteArray()
                // ESI sends Expires, Last-Modified and ETag headers and answers If-None-Match with
                // 304 Not Modified. Here only Content-Type is sent, plus the X-Pages that paged
                // handlers add, and 304 never comes back.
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

    /** `/characters/{id}/...`: answered by the part after the character id. */
    private fun characters(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        // No token is asked for. ESI answers a character's roles, assets, notifications and wallet
        // journal only to a request authorised through SSO with the matching scope, while here
        // they go to any caller.
        val parts = exchange.requestURI.path.removePrefix("/characters/").trimEnd('/').split("/")
        // The other paths under a character, each answered from its own key.
        when (parts.getOrNull(1)) {
            "assets" -> return charactersAssets(exchange, parts[0])
            "notifications" -> return characterNotifications(parts[0])
            "wallet" -> return walletJournal(exchange, parts[0])
        }
        val character = data["characters"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.getValue("id").jsonPrimitive.content == parts[0] }
            ?: return 404 to error("Character not found")
        return when (parts.drop(1)) {
            // ESI's public character info also holds birthday, gender, race_id and bloodline_id,
            // among others; only these three keys are passed on.
            emptyList<String>() -> 200 to JsonObject(character.filterKeys { it in setOf("name", "corporation_id", "security_status") })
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

    private fun characterNotifications(characterId: String): Pair<Int, JsonElement> {
        val notifications = data["notifications"]?.jsonObject?.get(characterId) ?: return 404 to error("Character not found")
        return 200 to notifications.jsonArray
    }

    private fun charactersAssets(exchange: HttpExchange, characterId: String): Pair<Int, JsonElement> {
        val assets = data["assets"]?.jsonObject?.get(characterId)?.jsonArray ?: return 404 to error("Character not found")
        val pageSize = data["assetsPageSize"]?.jsonPrimitive?.int ?: 1000
        val pages = assets.chunked(pageSize).ifEmpty { listOf(emptyList()) }
        val page = query(exchange)["page"]?.toIntOrNull() ?: 1
        if (page !in 1..pages.size) return 404 to error("Requested page does not exist!")
        exchange.responseHeaders.add("X-Pages", pages.size.toString())
        return 200 to JsonArray(pages[page - 1])
    }

    /** The object of the [key] list whose [idField] is the last part of the path. */
    private fun byId(exchange: HttpExchange, key: String, idField: String): Pair<Int, JsonElement> {
        val id = exchange.requestURI.path.trimEnd('/').substringAfterLast('/').toLongOrNull()
        val found = data[key]?.jsonArray.orEmpty().firstOrNull { it.jsonObject.getValue(idField).jsonPrimitive.long == id }
        return if (found != null) 200 to found else 404 to error("${key.removeSuffix("s").replaceFirstChar(Char::uppercase)} not found")
    }

    private fun walletJournal(exchange: HttpExchange, characterId: String): Pair<Int, JsonElement> {
        val wallet = data["wallet"]?.jsonObject?.get(characterId)?.jsonObject ?: return 404 to error("Character not found")
        val pages = wallet["journal"]?.jsonArray.orEmpty().chunked(wallet["pageSize"]?.jsonPrimitive?.int ?: 2500)
        val page = query(exchange)["page"]?.toIntOrNull() ?: 1
        if (page in wallet["failingPages"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }) return 500 to error("Internal error")
        if (page > maxOf(pages.size, 1)) return 404 to error("Requested page does not exist")
        exchange.responseHeaders.add("X-Pages", maxOf(pages.size, 1).toString())
        return 200 to JsonArray(pages.getOrElse(page - 1) { emptyList() })
    }

    private fun list(key: String) = data[key]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content

    /**
     * Per character and corporation of the opportunity keys, since other handlers answer the
     * rest of `/characters/` and `/corporations/`.
     */
    private fun opportunityPaths(): Array<Pair<String, (HttpExchange, String) -> Pair<Int, JsonElement>>> {
        val jobs = list("freelanceJobs")
        val characterIds = jobs.flatMap { job -> job["characters"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content } + job["participation"]?.jsonObject?.keys.orEmpty() } +
            (list("mercenaryOperations") + list("mercenaryDens") + list("characters")).mapNotNull { it.text("character_id") ?: it.text("id") }
        val corporationIds = (jobs + list("corporationProjects")).mapNotNull { it.text("corporation_id") }
        return (
            characterIds.distinct().flatMap { id ->
                listOf("/characters/$id/freelance-jobs/" to ::characterJobs, "/characters/$id/mercenary-tactical-operations/" to ::operations, "/characters/$id/mercenary-dens/" to ::dens)
            } + corporationIds.distinct().flatMap { id ->
                listOf("/corporations/$id/freelance-jobs/" to ::corporationJobs, "/corporations/$id/projects/" to ::projects)
            } + listOf("/freelance-jobs/" to ::publicJobs, "/universe/planets/" to ::planets)
            ).toTypedArray()
    }

    /** The path's parts after the context, e.g. ["2112000001", "freelance-jobs", "j1", "participation"]. */
    private fun parts(exchange: HttpExchange) = exchange.requestURI.path.trim('/').split("/")

    private fun query(exchange: HttpExchange) = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }

    private fun cursorPage(exchange: HttpExchange, entries: List<JsonObject>, key: String): Pair<Int, JsonElement> {
        val query = query(exchange)
        val size = data["pageSize"]?.jsonPrimitive?.int ?: 100
        fun time(entry: JsonObject) = Instant.parse(entry.text("last_modified")).toEpochMilli()
        val sorted = entries.sortedBy(::time)
        val before = query["before"]?.toLong()
        val after = query["after"]?.toLong()
        val page = when {
            after != null -> sorted.filter { time(it) > after }.take(size)
            before != null -> sorted.filter { time(it) < before }.takeLast(size)
            else -> sorted.takeLast(size)
        }
        return 200 to buildJsonObject {
            put("cursor", buildJsonObject {
                (page.firstOrNull()?.let(::time) ?: before)?.let { put("before", it.toString()) }
                (page.lastOrNull()?.let(::time) ?: after)?.let { put("after", it.toString()) }
            })
            put(key, JsonArray(page))
        }
    }

    private fun characterJobs(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val parts = parts(exchange)
        val jobs = list("freelanceJobs")
        if (parts.size == 3) return 200 to JsonArray(jobs.filter { job -> job["characters"]?.jsonArray.orEmpty().any { it.jsonPrimitive.content == parts[1] } })
        val participation = jobs.firstOrNull { it.text("id") == parts[3] }?.get("participation")?.jsonObject?.get(parts[1])
        return if (parts.getOrNull(4) == "participation" && participation != null) 200 to participation else 404 to error("Job not found")
    }

    private fun corporationJobs(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        return cursorPage(exchange, list("freelanceJobs").filter { it.text("corporation_id") == parts(exchange)[1] }, "freelance_jobs")
    }

    private fun publicJobs(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val jobs = list("freelanceJobs")
        val id = parts(exchange).getOrNull(1) ?: return cursorPage(exchange, jobs.filter { it.text("public") == "true" }, "freelance_jobs")
        return jobs.firstOrNull { it.text("id") == id }?.let { 200 to it } ?: (404 to error("Job not found"))
    }

    private fun projects(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val parts = parts(exchange)
        val projects = list("corporationProjects").filter { it.text("corporation_id") == parts[1] }
        val id = parts.getOrNull(3)
            ?: return cursorPage(exchange, projects, "projects")
        return projects.firstOrNull { it.text("id") == id }?.let { 200 to it } ?: (404 to error("Project not found"))
    }

    private fun operations(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val parts = parts(exchange)
        val operations = list("mercenaryOperations").filter { it.text("character_id") == parts[1] }
        val id = parts.getOrNull(3)
            ?: return 200 to buildJsonObject { put("operations", JsonArray(operations.map { buildJsonObject { put("id", it.getValue("id")) } })) }
        return operations.firstOrNull { it.text("id") == id }?.let { 200 to it } ?: (404 to error("Operation not found"))
    }

    private fun dens(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        return 200 to JsonArray(list("mercenaryDens").filter { it.text("character_id") == parts(exchange)[1] })
    }

    private fun planets(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val id = parts(exchange).getOrNull(2)
        return list("planets").firstOrNull { it.text("planet_id") == id }?.let { 200 to it } ?: (404 to error("Planet not found"))
    }

    private fun marketPrices(exchange: HttpExchange, body: String): Pair<Int, JsonElement> {
        val prices = data["market_prices"]?.jsonObject.orEmpty()
        // ESI's entries may also carry adjusted_price; only average_price is given here.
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
