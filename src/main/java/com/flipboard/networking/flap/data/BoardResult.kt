package com.flipboard.networking.flap.data

import kotlinx.serialization.Serializable

/**
 * A custom feed (board) as the server keeps it: its sources and its filter expression.
 */
@Serializable
data class BoardResult(
    val sectionId: String? = null,
    val internalSectionId: String? = null,
    val remoteid: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val subsections: List<SubSectionResult> = emptyList(),
    val filters: FilterResponse? = null,
)
