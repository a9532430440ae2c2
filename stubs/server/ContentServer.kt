// Stand-in for the remote content server (its real one can't be had): a small HTTP server on a
// loopback port that keeps boards, magazines, comments, likes and flips in memory, starting from
// catalog.json, and computes each answer from that state and the request.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ContentServer(catalog: File = File("stubs/server/catalog.json")) : AutoCloseable {
    private val root = Json.parseToJsonElement(catalog.readText()).jsonObject
    private val user = root.obj("user")
    private val toxicWords = root.array("toxicWords").map { it.str() }
    private val images = root.array("images").map { it.str() }.toSet()
    private val commentsClosed = root.array("commentsClosed").map { it.str() }.toSet()
    private val items = root.array("items").associateBy { it.jsonObject.string("id") }.mapValues { it.value.jsonObject }

    /** Sections by remote id: the catalogue's, then the magazines created here. */
    val sections = LinkedHashMap(root.array("sections").associateBy { it.jsonObject.string("remoteId")!! }.mapValues { it.value.jsonObject })

    /** Boards by remote id. */
    val boards = LinkedHashMap(root.array("boards").associateBy { it.jsonObject.string("remoteid")!! }.mapValues { it.value.jsonObject })
    val comments = root.obj("comments").mapValues { (_, list) -> list.jsonArray.map { it.jsonObject }.toMutableList() }.toMutableMap()
    val flips = root.obj("flips").mapValues { (_, list) -> list.jsonArray.map { it.jsonObject }.toMutableList() }.toMutableMap()
    private val likes = root.obj("likes").mapValues { (_, list) -> list.jsonArray.map { it.jsonObject } }
    val reports = mutableListOf<String>()
    val blocked = mutableSetOf<String>()
    private var nextId = 1

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    override fun close() = http.stop(0)

    private class Answer(val status: Int, val body: JsonElement = JsonObject(emptyMap()))

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }
            ?.let { Json.parseToJsonElement(it) as? JsonObject } ?: JsonObject(emptyMap())
        val answer = route(exchange.requestMethod, path, query, body)
        val bytes = answer.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: JsonObject): Answer = when {
        method == "GET" && path == listOf("user") -> Answer(200, userJson())
        method == "GET" && path == listOf("user", "magazines") -> Answer(200, JsonArray(ownMagazines().map(::sectionJson)))
        method == "GET" && path.size == 2 && path[0] == "sections" -> sectionById(path[1])?.let { Answer(200, sectionJson(it)) } ?: Answer(404)
        method == "GET" && path.size == 2 && path[0] == "items" -> items[path[1]]?.let { Answer(200, it) } ?: Answer(404)
        method == "GET" && path.size == 3 && path[0] == "items" && path[2] == "comments" -> commentsOf(path[1])
        method == "POST" && path.size == 3 && path[0] == "items" && path[2] == "comments" -> postComment(path[1], body)
        method == "POST" && path.size == 5 && path[0] == "items" && path[4] == "remove" -> removeComment(path[1], path[3])
        method == "POST" && path.size == 5 && path[0] == "items" && path[4] == "report" -> reportComment(path[1], path[3])
        method == "POST" && path.size == 3 && path[0] == "users" && path[2] == "block" -> blocked.add(path[1]).let { Answer(200, success()) }
        method == "GET" && path.size == 3 && path[0] == "items" && path[2] == "flips" -> commentary(path[1], flips[path[1]])
        method == "GET" && path.size == 3 && path[0] == "items" && path[2] == "likes" -> commentary(path[1], likes[path[1]])
        method == "POST" && path == listOf("boards") -> createBoard(body)
        method == "POST" && path == listOf("boards", "update") -> updateBoard(body)
        method == "GET" && path.size == 2 && path[0] == "boards" -> boards[path[1]]?.let { Answer(200, boardJson(it)) } ?: Answer(404)
        method == "GET" && path.firstOrNull() == "auth" && path.last().startsWith("PersonalizeForYouRec") -> forYou(path.last())
        method == "POST" && path == listOf("recommendedFilters") -> recommendedFilters(body.array("ids").map { it.str() })
        method == "GET" && path == listOf("search") -> search(query["q"].orEmpty(), query["limit"]?.toIntOrNull() ?: 20)
        method == "POST" && path == listOf("images") -> upload(body.string("url"))
        method == "POST" && path == listOf("flips") -> flip(body)
        method == "POST" && path == listOf("magazines") -> saveMagazine(null, body)
        method == "POST" && path.size == 2 && path[0] == "magazines" -> saveMagazine(path[1], body)
        else -> Answer(404)
    }

    // Sections, user and magazines

    private fun sectionById(id: String) = sections.values.firstOrNull { it.string("sectionId") == id } ?: sections[id]
        ?: boards.values.firstOrNull { it.string("sectionId") == id }?.let { board ->
            buildJsonObject {
                put("remoteId", board.string("remoteid"))
                put("sectionId", board.string("sectionId"))
                put("title", board.string("title"))
                put("feedType", "board")
            }
        }

    private fun sectionJson(section: JsonObject) = JsonObject(section.filterKeys { it != "items" && it != "related" && it != "owner" } +
        ("items" to JsonArray(section.array("items").mapNotNull { items[it.str()] })))

    private fun ownMagazines() = sections.values.filter { it.string("feedType") == "magazine" && it.string("owner") == user.string("userid") }

    private fun userJson() = buildJsonObject {
        put("userid", user.string("userid"))
        put("name", user.string("name"))
        put("imageUrl", user.string("imageUrl"))
        put("sections", JsonArray(user.array("followed").mapNotNull { sections[it.str()] }.map(::sectionJson)))
    }

    private fun saveMagazine(remoteId: String?, body: JsonObject): Answer {
        val title = body.string("title")?.trim().orEmpty()
        if (title.isEmpty()) return Answer(400)
        if (ownMagazines().any { it.string("title").equals(title, ignoreCase = true) && it.string("remoteId") != remoteId }) return Answer(409)
        val existing = remoteId?.let { sections[it] ?: return Answer(404) }
        if (existing != null && existing.string("owner") != user.string("userid")) return Answer(403)
        val id = existing?.string("sectionId") ?: "m-${nextId++}"
        val magazine = JsonObject((existing ?: JsonObject(emptyMap())) + mapOf(
            "remoteId" to JsonPrimitive(existing?.string("remoteId") ?: "magazine/$id"),
            "sectionId" to JsonPrimitive(id),
            "title" to JsonPrimitive(title),
            "description" to JsonPrimitive(body.string("description").orEmpty()),
            "feedType" to JsonPrimitive("magazine"),
            "owner" to JsonPrimitive(user.string("userid")),
        ))
        sections[magazine.string("remoteId")!!] = magazine
        return Answer(200, sectionJson(magazine))
    }

    // Commentary

    private fun commentsOf(itemId: String): Answer {
        if (itemId !in items) return Answer(404)
        val visible = comments[itemId].orEmpty().filter { it.string("userid") !in blocked }
        return Answer(200, buildJsonObject { put("comments", JsonArray(visible)) })
    }

    /** A comment with a word of the toxic list is held back unless the writer confirmed it. */
    private fun postComment(itemId: String, body: JsonObject): Answer {
        if (itemId !in items) return Answer(404)
        if (itemId in commentsClosed) return Answer(403)
        val text = body.string("text")?.trim().orEmpty()
        if (text.isEmpty()) return Answer(400)
        val confirmed = body["confirmed"]?.jsonPrimitive?.booleanOrNull == true
        if (!confirmed && toxicWords.any { text.contains(it, ignoreCase = true) }) {
            return Answer(200, buildJsonObject { put("success", false); put("toxic", true) })
        }
        val comment = buildJsonObject {
            put("id", "c-new-${nextId++}")
            put("text", text)
            put("authorDisplayName", user.string("name"))
            put("authorUsername", user.string("username"))
            put("userid", user.string("userid"))
            body.string("parentId")?.let { put("parentId", it) }
            put("mentions", JsonArray(body.array("mentions")))
        }
        comments.getOrPut(itemId) { mutableListOf() }.add(comment)
        return Answer(200, buildJsonObject { put("success", true); put("comment", comment) })
    }

    private fun removeComment(itemId: String, commentId: String): Answer {
        val list = comments[itemId] ?: return Answer(404)
        val comment = list.firstOrNull { it.string("id") == commentId } ?: return Answer(404)
        if (comment.string("userid") != user.string("userid")) return Answer(403)
        list.remove(comment)
        return Answer(200, success())
    }

    private fun reportComment(itemId: String, commentId: String): Answer {
        if (comments[itemId].orEmpty().none { it.string("id") == commentId }) return Answer(404)
        reports.add(commentId)
        return Answer(200, success())
    }

    private fun commentary(itemId: String, list: List<JsonObject>?): Answer =
        if (itemId !in items) Answer(404) else Answer(200, buildJsonObject { put("success", true); put("items", JsonArray(list.orEmpty())) })

    // Flips

    private fun upload(url: String?): Answer =
        if (url in images) Answer(200, buildJsonObject { put("imageId", "img-${nextId++}") }) else Answer(404)

    private fun flip(body: JsonObject): Answer {
        val item = items[body.string("itemId")] ?: return Answer(404)
        val magazine = ownMagazines().firstOrNull { it.string("remoteId") == body.string("magazineId") } ?: return Answer(403)
        flips.getOrPut(item.string("id")!!) { mutableListOf() }.add(buildJsonObject {
            put("id", "f-new-${nextId++}")
            put("type", "flip")
            put("text", body.string("caption"))
            put("authorDisplayName", user.string("name"))
            put("userid", user.string("userid"))
            put("magazine", magazine.string("remoteId"))
            body.string("imageId")?.let { put("imageId", it) }
        })
        return Answer(200, success())
    }

    // Boards, search and recommendations

    private fun subsection(remoteId: String): JsonObject? = sections[remoteId]?.let { section ->
        buildJsonObject {
            put("feedType", section.string("feedType"))
            put("remoteid", remoteId)
            put("title", section.string("title"))
            put("type", "section")
        }
    }

    private fun boardJson(board: JsonObject) = buildJsonObject {
        listOf("sectionId", "internalSectionId", "remoteid", "title", "description").forEach { key -> board.string(key)?.let { put(key, it) } }
        val filters = board["filters"] as? JsonObject
        val filterIds = filters?.array("filters")?.flatMap { it.jsonObject.array("remoteIds") }.orEmpty().map { it.str() }
        put("subsections", JsonArray((board.array("sources").map { it.str() } + filterIds).distinct().mapNotNull(::subsection)))
        filters?.let { put("filters", it) }
    }

    private fun createBoard(body: JsonObject): Answer {
        val title = body.string("title")?.trim().orEmpty()
        val sources = body.array("remoteIds").map { it.str() }
        if (title.isEmpty() || sources.isEmpty() || sources.any { it !in sections }) return Answer(400)
        val id = "b-${nextId++}"
        val board = buildJsonObject {
            put("remoteid", "board/$id")
            put("sectionId", id)
            put("internalSectionId", "i$id")
            put("title", title)
            put("description", body.string("description").orEmpty())
            put("owner", user.string("userid"))
            put("sources", JsonArray(sources.map(::JsonPrimitive)))
            put("filters", body["filters"] ?: JsonNull)
        }
        boards[board.string("remoteid")!!] = board
        return Answer(200, boardSections(board))
    }

    private fun updateBoard(body: JsonObject): Answer {
        val board = boards.values.firstOrNull { it.string("sectionId") == body.string("sectionid") } ?: return Answer(404)
        if (board.string("internalSectionId") != body.string("internalSectionId")) return Answer(403)
        val added = body.array("addFeedSources").map { it.str() }
        if (added.any { it !in sections }) return Answer(400)
        val removed = body.array("removeFeedSources").map { it.str() }.toSet()
        val sources = (board.array("sources").map { it.str() } - removed + added).distinct()
        val updated = JsonObject(board + listOfNotNull(
            "sources" to JsonArray(sources.map(::JsonPrimitive)),
            "filters" to (body["filters"] ?: JsonNull),
            body.string("title")?.let { "title" to JsonPrimitive(it) },
            body.string("description")?.let { "description" to JsonPrimitive(it) },
        ))
        boards[board.string("remoteid")!!] = updated
        return Answer(200, boardSections(updated))
    }

    private fun boardSections(board: JsonObject) = buildJsonObject {
        put("sections", buildJsonArray {
            add(buildJsonObject {
                put("remoteid", board.string("remoteid"))
                put("sectionId", board.string("sectionId"))
                put("title", board.string("title"))
                put("feedType", "board")
            })
        })
    }

    /** Sections whose title holds the query, grouped by their kind. */
    private fun search(q: String, limit: Int): Answer {
        val found = sections.values.filter { it.string("title")!!.contains(q.trim(), ignoreCase = true) && it.string("feedType") != "board" }.take(limit)
        return Answer(200, buildJsonObject {
            put("categories", JsonArray(found.groupBy { it.string("feedType") }.map { (type, list) ->
                buildJsonObject {
                    put("category", type)
                    put("items", JsonArray(list.map { s ->
                        buildJsonObject {
                            put("remoteid", s.string("remoteId"))
                            put("title", s.string("title"))
                            put("feedType", s.string("feedType"))
                        }
                    }))
                }
            }))
        })
    }

    /** Topics and magazines the user doesn't follow yet, up to the limits the path names. */
    private fun forYou(spec: String): Answer {
        fun limit(name: String) = Regex("$name\\.limit=(\\d+)").find(spec)?.groupValues?.get(1)?.toInt() ?: 10
        val followed = user.array("followed").map { it.str() }.toSet()
        fun group(type: String, max: Int) = buildJsonObject {
            put("type", type)
            put("items", JsonArray(sections.values.filter { it.string("feedType") == type && it.string("remoteId") !in followed }.take(max).map {
                buildJsonObject { put("id", it.string("remoteId")); put("title", it.string("title")) }
            }))
        }
        return Answer(200, buildJsonObject {
            put("items", buildJsonArray { add(group("topic", limit("topicMoreFollow"))); add(group("magazine", limit("magazineMoreFollow"))) })
        })
    }

    /** The topics related to the given sources, not counting the sources themselves. */
    private fun recommendedFilters(ids: List<String>): Answer {
        val related = ids.flatMap { id -> sections[id]?.array("related").orEmpty().map { it.str() } }.distinct() - ids.toSet()
        return Answer(200, buildJsonObject {
            put("items", JsonArray(related.mapNotNull { sections[it] }.map {
                buildJsonObject { put("remoteid", it.string("remoteId")); put("title", it.string("title")) }
            }))
        })
    }

    private fun success() = buildJsonObject { put("success", true) }
}

private fun JsonObject.obj(key: String) = this[key] as? JsonObject ?: JsonObject(emptyMap())
private fun JsonObject.array(key: String) = (this[key] as? JsonArray).orEmpty()
private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonElement.str() = jsonPrimitive.content
