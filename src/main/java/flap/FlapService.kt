/*
 * Talks to the content server over HttpURLConnection: each public method names an HTTP method, a
 * path and an optional JSON body and hands them to call, which runs send on the IO dispatcher and
 * decodes a 2xx answer into the requested type with the shared JsonProvider. Every outcome becomes
 * a NetworkResult, so callers see no thrown exception: a non-2xx status, a network error or a body
 * that does not decode all come back as Failure. Path segments taken from arguments go through
 * encode first.
 */
package flap

import com.flipboard.data.models.Commentary
import com.flipboard.networking.flap.data.BoardResult
import com.flipboard.networking.flap.data.FlapResult
import com.flipboard.networking.flap.data.ForYouResult
import com.flipboard.networking.flap.data.RecommendedFiltersResult
import com.flipboard.networking.flap.data.SearchResult
import com.flipboard.networking.flap.data.SectionsResult
import flipboard.model.FeedItem
import flipboard.service.Section
import flipboard.service.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.serializer
import network.NetworkResult
import serialization.JsonProvider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's client of the content server: each call sends one HTTP request with a JSON body and
 * decodes the JSON answer. [baseUrl] is read for every request.
 */
class FlapService(private val baseUrl: () -> String) {

    suspend fun getUser(): NetworkResult<User> = call("GET", "user")

    /**
     * Ids are URL-encoded so that a slash or space stays inside its segment; an id of "a/b"
     * becomes "a%2Fb".
     */
    suspend fun getSection(id: String): NetworkResult<Section> = call("GET", "sections/${encode(id)}")

    suspend fun getItem(id: String): NetworkResult<FeedItem> = call("GET", "items/${encode(id)}")

    suspend fun createBoard(title: String, description: String, remoteIds: List<String>, filters: JsonElement): NetworkResult<SectionsResult> =
        call("POST", "boards", buildJsonObject {
            put("title", title)
            put("description", description)
            // The list is always sent, as an empty array when there are no ids.
            putJsonArray("remoteIds") { remoteIds.forEach { add(it) } }
            put("filters", filters)
        })

    suspend fun getBoard(remoteId: String): NetworkResult<BoardResult> = call("GET", "boards/${encode(remoteId)}")

    suspend fun updateBoard(
        sectionid: String,
        internalSectionId: String,
        title: String?,
        description: String?,
        addFeedSources: List<String>?,
        removeFeedSources: List<String>?,
        filters: JsonElement,
    ): NetworkResult<SectionsResult> = call("POST", "boards/update", buildJsonObject {
        // Only the two ids and filters are always present; each null argument below is left out of
        // the body, while an empty list is sent as an empty array.
        put("sectionid", sectionid)
        put("internalSectionId", internalSectionId)
        title?.let { put("title", it) }
        description?.let { put("description", it) }
        addFeedSources?.let { ids -> putJsonArray("addFeedSources") { ids.forEach { add(it) } } }
        removeFeedSources?.let { ids -> putJsonArray("removeFeedSources") { ids.forEach { add(it) } } }
        put("filters", filters)
    })

    /** [endpoint] is the recommendation path with its limits, e.g. "…:topicMoreFollow.limit=15". */
    suspend fun getForYouRecommendations(endpoint: String): NetworkResult<ForYouResult> = call("GET", endpoint)

    suspend fun getRecommendedFilters(ids: List<String>): NetworkResult<RecommendedFiltersResult> =
        call("POST", "recommendedFilters", buildJsonObject { putJsonArray("ids") { ids.forEach { add(it) } } })

    /**
     * Only the query is encoded; limit is an Int, so limit 20 with the query "cats & dogs" gives
     * "search?q=cats+%26+dogs&limit=20".
     */
    suspend fun search(query: String, limit: Int): NetworkResult<SearchResult> =
        call("GET", "search?q=${encode(query)}&limit=$limit")

    suspend fun getComments(itemId: String): NetworkResult<CommentsResult> = call("GET", "items/${encode(itemId)}/comments")

    /**
     * Posts a comment naming [mentions] (user ids), or a reply when [parentId] is set; [confirmed]
     * sends it even if judged toxic.
     */
    suspend fun postComment(itemId: String, text: String, mentions: List<String>, parentId: String?, confirmed: Boolean): NetworkResult<PostCommentResult> =
        call("POST", "items/${encode(itemId)}/comments", buildJsonObject {
            // mentions is always sent, possibly as an empty array; parentId appears only for a
            // reply.
            put("text", text)
            putJsonArray("mentions") { mentions.forEach { add(it) } }
            parentId?.let { put("parentId", it) }
            put("confirmed", confirmed)
        })

    /**
     * A POST with no body argument: send still writes JSON null, so the request body is the text
     * null.
     */
    suspend fun removeComment(itemId: String, commentId: String): NetworkResult<FlapResult> =
        call("POST", "items/${encode(itemId)}/comments/${encode(commentId)}/remove")

    suspend fun reportComment(itemId: String, commentId: String): NetworkResult<FlapResult> =
        call("POST", "items/${encode(itemId)}/comments/${encode(commentId)}/report")

    suspend fun blockUser(userid: String): NetworkResult<FlapResult> = call("POST", "users/${encode(userid)}/block")

    suspend fun getFlips(itemId: String): NetworkResult<FlapResult> = call("GET", "items/${encode(itemId)}/flips")

    suspend fun getLikes(itemId: String): NetworkResult<FlapResult> = call("GET", "items/${encode(itemId)}/likes")

    suspend fun getMagazines(): NetworkResult<List<Section>> = call("GET", "user/magazines")

    /** Uploads the image at [imageUrl] for a flip; the answer names the stored image. */
    suspend fun uploadImage(imageUrl: String): NetworkResult<UploadResult> =
        call("POST", "images", buildJsonObject { put("url", imageUrl) })

    /**
     * imageId appears in the body only when it is given.
     */
    suspend fun flipItem(itemId: String, magazineId: String, caption: String, imageId: String?): NetworkResult<FlapResult> =
        call("POST", "flips", buildJsonObject {
            put("itemId", itemId)
            put("magazineId", magazineId)
            put("caption", caption)
            imageId?.let { put("imageId", it) }
        })

    suspend fun createMagazine(title: String, description: String): NetworkResult<Section> =
        call("POST", "magazines", buildJsonObject {
            put("title", title)
            put("description", description)
        })

    suspend fun updateMagazine(remoteId: String, title: String, description: String): NetworkResult<Section> =
        call("POST", "magazines/${encode(remoteId)}", buildJsonObject {
            put("title", title)
            put("description", description)
        })

    /**
     * Inline and reified so that serializer<T>() finds the serializer of each method's declared
     * result type at its call site.
     */
    private suspend inline fun <reified T> call(method: String, path: String, body: JsonElement? = null): NetworkResult<T> =
        withContext(Dispatchers.IO) {
            try {
                val (status, text) = send(method, path, body)
                // Any status outside 200..299 becomes a Failure with that status and no cause, and
                // the body read for it is dropped; a 404 gives Failure(404).
                if (status !in 200..299) NetworkResult.Failure(status)
                else NetworkResult.Success(JsonProvider.get().decodeFromString(serializer<T>(), text))
            } catch (e: Exception) {
                // Connection errors, decoding errors and the exception AppSettings throws when no
                // base URL is set all end here as a Failure with a null status.
                NetworkResult.Failure(null, e)
            }
        }

    /** The answer's HTTP status and body. */
    private fun send(method: String, path: String, body: JsonElement?): Pair<Int, String> {
        // Trailing slashes are trimmed from the base before one is added, so a base ending in
        // "/api/" and one ending in "/api" both yield ".../api/user".
        val connection = URL("${baseUrl().trimEnd('/')}/$path").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            // Only POST writes a body; GET requests go out with headers only.
            if (method == "POST") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // A null body is written as JSON null; the text is encoded as UTF-8, the default
                // of toByteArray.
                connection.outputStream.use { it.write((body ?: JsonNull).toString().toByteArray()) }
            }
            val status = connection.responseCode
            // Error answers come from errorStream, which may be null; the body is then the empty
            // string.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            return status to (stream?.use { it.readBytes().decodeToString() } ?: "")
        } finally {
            // Runs on every path, exceptions included, so each request disconnects its connection.
            connection.disconnect()
        }
    }

    /**
     * Form encoding: a space becomes "+" and "/" becomes "%2F".
     */
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}

/**
 * A missing comments key decodes to an empty list instead of failing.
 */
@Serializable
data class CommentsResult(val comments: List<Commentary> = emptyList())

/** [toxic] is set when the server held a comment back as hurtful; nothing was stored then. */
@Serializable
data class PostCommentResult(val success: Boolean, val toxic: Boolean = false, val comment: Commentary? = null)

/**
 * imageId has no default, so an answer without it fails to decode and call returns a Failure.
 */
@Serializable
data class UploadResult(val imageId: String)
