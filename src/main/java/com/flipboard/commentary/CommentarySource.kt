/*
 * Turns either a Commentary or an Attribution into one shape: a display name, an author Mention
 * and text. Callers can then render both kinds the same way.
 */
package com.flipboard.commentary

import com.flipboard.data.models.Commentary
import comments.Attribution
import mentions.Mention
import mentions.authorLink
import mentions.mentionForCommentary
import mentions.mentionForSectionLink

sealed class CommentarySource(
    val name: String?,
    val authorMention: Mention?,
    val text: String?,
) {

    /**
     * A null commentary leaves authorMention and text null. The name always comes from the caller.
     */
    class FromCommentary(
        val commentary: Commentary?,
        name: String?,
    ) : CommentarySource(
        name = name,
        authorMention = commentary?.let { mentionForCommentary(it) },
        text = commentary?.text,
    )

    class FromAttribution(
        private val attribution: Attribution,
    ) : CommentarySource(
        name = attribution.name,
        authorMention = attribution.sectionLinks?.authorLink()?.let { link ->
            mentionForSectionLink(link)
        },
        text = attribution.text,
    )
}
