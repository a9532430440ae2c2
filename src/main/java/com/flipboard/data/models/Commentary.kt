package com.flipboard.data.models

import comments.SectionLink
import kotlinx.serialization.Serializable

/**
 * One comment, flip or like of an item ([type]); a reply names its [parentId].
 */
@Serializable
data class Commentary(
    val id: String,
    val type: String = "comment",
    val text: String? = null,
    val authorDisplayName: String? = null,
    val authorUsername: String? = null,
    val authorImageUrl: String? = null,
    val userid: String? = null,
    val parentId: String? = null,
    val sectionLinks: List<SectionLink>? = null,
    val dateCreated: Long = 0L,
)
