package com.flipboard.networking.flap.data

import kotlinx.serialization.Serializable

/**
 * A section the server created or changed.
 */
@Serializable
data class SectionResult(
    val remoteid: String,
    val sectionId: String? = null,
    val title: String? = null,
    val feedType: String? = null,
)

/** The answer to a board create or update: the sections it touched. */
@Serializable
data class SectionsResult(val sections: List<SectionResult>)
