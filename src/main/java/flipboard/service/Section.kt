/*
 * Models the server's sections and users as serializable data; only remoteId, userid and name are
 * required, so a JSON answer lacking one of them fails to decode.
 */
package flipboard.service

import flipboard.model.FeedItem
import flipboard.model.Image
import kotlinx.serialization.Serializable

/**
 * A feed the user can open or follow: a topic, magazine, profile, website or custom feed.
 */
@Serializable
data class Section(
    val remoteId: String,
    val sectionId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val feedType: String? = null,
    val imageUrl: String? = null,
    val image: Image? = null,
    val coverItem: FeedItem? = null,
    val items: List<FeedItem>? = null,
    private val excluded: Boolean = false,
) {
    /** A section the user hid from their own lists. */
    fun isExcluded(): Boolean = excluded

    /**
     * Linear search of the loaded items; null items gives null, and a null id matches only an item
     * whose id is also null.
     */
    fun findItem(id: String?): FeedItem? = items?.firstOrNull { it.id == id }
}

/** The signed-in user and the sections they follow. */
@Serializable
data class User(
    val userid: String,
    val name: String,
    val imageUrl: String? = null,
    val sections: List<Section> = emptyList(),
)
