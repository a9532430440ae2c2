/*
 * Builds Mention values from either a comment's author or an item's section link, returning null
 * when a needed field is missing.
 */
package mentions

import com.flipboard.data.models.Commentary
import comments.SectionLink
import kotlinx.serialization.Serializable

/** A user that a comment names with "@" [username]. */
@Serializable
data class Mention(
    val userid: String,
    val username: String,
    val displayName: String? = null,
)

/** The author's profile link among an item's section links. */
fun List<SectionLink>.authorLink(): SectionLink? = firstOrNull { it.type == "author" }

fun mentionForCommentary(commentary: Commentary): Mention? {
    val userid = commentary.userid ?: return null
    val username = commentary.authorUsername ?: return null
    return Mention(userid, username, commentary.authorDisplayName)
}

/**
 * The link's title serves as the username; without a userid or a title there is no mention.
 */
fun mentionForSectionLink(link: SectionLink): Mention? {
    val userid = link.userid ?: return null
    return Mention(userid, link.title ?: return null)
}
