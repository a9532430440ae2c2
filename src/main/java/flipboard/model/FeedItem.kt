/*
 * Holds the server's feed items; every property has a default, so any key may be absent from the
 * JSON, and attribution pairs the author's name and links with text, or with title when text is
 * null.
 */
package flipboard.model

import comments.Attribution
import comments.SectionLink
import kotlinx.serialization.Serializable

/**
 * An item of a section's feed.
 *
 * [type] is the item's kind ("article", "title", "caption", "image", "web", "status", "link",
 * "picture", "album" or "video"); [service] names where it was posted ("flipboard" or another
 * service).
 */
@Serializable
data class FeedItem(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
    val sourceURL: String? = null,
    val availableImage: Image? = null,
    val authorDisplayName: String? = null,
    val publisher: String? = null,
    val service: String? = null,
    val sectionLinks: List<SectionLink>? = null,
    val dateCreated: Long = 0L,
) {
    /** Who posted the item, for a comment on the item itself. */
    val attribution: Attribution
        get() = Attribution(authorDisplayName, sectionLinks, text ?: title)
}

/**
 * Keeps only the largest available URL; a missing key leaves it null.
 */
@Serializable
data class Image(val largestAvailableUrl: String? = null)
