/*
 * Holds the JSON shapes of search, recommended-filter and for-you answers. Every field but
 * RecommendationGroup.type has a default, so a missing key decodes to null or an empty list rather
 * than failing.
 */
package com.flipboard.networking.flap.data

import app.recommend.RecommendedItem
import kotlinx.serialization.Serializable

@Serializable
data class SearchItemResult(
    val remoteid: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val feedType: String? = null,
)

@Serializable
data class SearchCategory(val category: String? = null, val items: List<SearchItemResult>? = null)

@Serializable
data class SearchResult(val categories: List<SearchCategory>? = null)

@Serializable
data class RecommendedFilterItem(val remoteid: String? = null, val title: String? = null)

@Serializable
data class RecommendedFiltersResult(val items: List<RecommendedFilterItem>? = null)

/** One group of for-you recommendations, e.g. the topics or the magazines. */
@Serializable
data class RecommendationGroup(val type: String, val items: List<RecommendedItem> = emptyList())

@Serializable
data class ForYouResult(val items: List<RecommendationGroup>? = null)
