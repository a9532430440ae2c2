/*
 * Models commentary shown on an item: the section links, the attribution of who wrote it, the item
 * the comments belong to, and why a request failed.
 */
package comments

import flipboard.model.FeedItem
import kotlinx.serialization.Serializable

/** A link from an item or comment to a section, e.g. its author's profile ("author"). */
@Serializable
data class SectionLink(
    val type: String? = null,
    val remoteid: String? = null,
    val title: String? = null,
    val userid: String? = null,
)

/** Who wrote something and what: the source of a comment on an item. */
data class Attribution(
    val name: String?,
    val sectionLinks: List<SectionLink>?,
    val text: String?,
)

/** The item whose comments, flips or likes are shown. */
data class CommentItem(
    val id: String,
    val attribution: Attribution?,
) {
    /**
     * Builds from a FeedItem, with an empty id when the item has none.
     */
    constructor(item: FeedItem) : this(item.id.orEmpty(), item.attribution)
}

/** Why a commentary request failed. */
enum class FailureReason {
    Network,
    Toxic,
    EmptyText,
}
