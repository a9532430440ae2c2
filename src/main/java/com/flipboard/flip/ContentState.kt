/*
 * Turns a FeedItem into the one state the flip screen renders. of() first catches a page that has
 * a link but neither title nor text, then picks a state by the item's type string. Link,
 * ImageWithText, Picture, Gallery and Video all extend Detail, so code matching Detail renders
 * them alike while a when can still tell them apart. Failed is also the view model's starting
 * value.
 */
package com.flipboard.flip

import flipboard.model.FeedItem
import java.net.URI

/**
 * How the flip screen shows the item being flipped, by its kind; Failed after an image could not
 * be uploaded.
 */
sealed class ContentState {
    /** An item shown as its title, text and picture; the kinds below are shown the same way. */
    open class Detail(val title: String, val description: String, val imageUrl: String?) : ContentState()
    class Link(title: String, description: String, imageUrl: String?) : Detail(title, description, imageUrl)
    class ImageWithText(title: String, description: String, imageUrl: String?) : Detail(title, description, imageUrl)
    class Picture(title: String, description: String, imageUrl: String?) : Detail(title, description, imageUrl)
    class Gallery(title: String, description: String, imageUrl: String?) : Detail(title, description, imageUrl)
    class Video(title: String, description: String, imageUrl: String?) : Detail(title, description, imageUrl)

    /**
     * Only built with a non-null URL; an image item without one becomes a plain Detail instead.
     */
    class ImageItem(val imageUrl: String) : ContentState()

    /** A web page whose content could not be read; url() gives its host. */
    class ErrorWeb(private val pageUrl: String) : ContentState() {
        /**
         * Just the host is returned when the string parses as a URI with a host; if parsing throws
         * or the host is null (a relative string such as "a/b"), the whole pageUrl comes back.
         */
        fun url(): String = runCatching { URI(pageUrl).host }.getOrNull() ?: pageUrl
    }

    /**
     * A single object, so callers compare it with == rather than is.
     */
    object Failed : ContentState()

    data class Caption(
        val id: String,
        val text: String,
        val isFlipboardPost: Boolean,
        val flipName: String,
        val authorName: String,
        val authorImageUrl: String,
        val imageUrl: String,
        val url: String,
        val dateCreated: Long,
    ) : ContentState()

    data class Title(
        val id: String,
        val title: String,
        val description: String,
        val authorName: String,
        val imageUrl: String,
        val publisherName: String,
        val url: String,
        val dateCreated: Long,
    ) : ContentState()

    data class Article(
        val id: String,
        val imageUrl: String,
        val title: String,
        val flipName: String,
        val attribution: String,
        val authorImageUrl: String,
        val publisherName: String,
        val url: String,
        val dateCreated: Long,
    ) : ContentState()

    companion object {
        /** The state that shows [item]; a page with a link but nothing readable is ErrorWeb. */
        fun of(item: FeedItem): ContentState {
            // Missing fields become empty strings, which fills the non-null fields of Article,
            // Title and Caption; image stays nullable because the Detail kinds accept null and the
            // "image" case branches on it.
            val id = item.id.orEmpty()
            val title = item.title.orEmpty()
            val text = item.text.orEmpty()
            val image = item.availableImage?.largestAvailableUrl
            val author = item.authorDisplayName.orEmpty()
            val url = item.sourceURL.orEmpty()
            if (item.title == null && item.text == null && item.sourceURL != null) return ErrorWeb(url)
            // The type is matched exactly, case included; a null or unlisted type falls through to
            // Detail.
            return when (item.type) {
                "article" -> Article(id, image.orEmpty(), title, item.publisher.orEmpty(), author, "", item.publisher.orEmpty(), url, item.dateCreated)
                "title" -> Title(id, title, text, author, image.orEmpty(), item.publisher.orEmpty(), url, item.dateCreated)
                "caption" -> Caption(id, text, item.service == "flipboard", title, author, "", image.orEmpty(), url, item.dateCreated)
                "image" -> if (image != null) ImageItem(image) else Detail(title, text, null)
                "link" -> Link(title, text, image)
                "imagewithtext" -> ImageWithText(title, text, image)
                "picture" -> Picture(title, text, image)
                "album" -> Gallery(title, text, image)
                "video" -> Video(title, text, image)
                else -> Detail(title, text, image)
            }
        }
    }
}
