/*
 * Maps search results, recommendations, sections, subsections and filter responses into FeedSource
 * and FilterSource values. Public wrappers delegate to private extension builders. Several
 * builders substitute fallback strings for a missing id or title, and most derive the source type
 * from feed type and remote id via FilterSourceType.fromFeedType. buildFilterItems resolves filter
 * entries against a subsection lookup.
 */
package com.flipboard.customFeed

import com.flipboard.networking.flap.data.FilterResponse
import com.flipboard.networking.flap.data.RecommendedFilterItem
import com.flipboard.networking.flap.data.SearchItemResult
import com.flipboard.networking.flap.data.SubSectionResult
import flipboard.service.Section
import mappers.toValidImage
import app.recommend.RecommendedItem

fun fromSearchItemResult(searchItemResult: SearchItemResult): FeedSource = searchItemResult.buildSearchItem()

fun fromSourceItem(recommendedItem: RecommendedItem, feedSourceType: FilterSourceType): FeedSource =
    recommendedItem.buildSourceItem(feedSourceType)

fun fromSection(section: Section): FeedSource = section.buildSectionItem()

fun fromRecommendedFilterItem(
    recommendedFilterItem: RecommendedFilterItem,
    filterType: FilterType,
    feedSourceType: FilterSourceType
): FilterSource =
    recommendedFilterItem.buildRecommendedFilterItem(filterType, feedSourceType)

fun FilterResponse.buildFilterItems(sectionLookup: List<SubSectionResult>): List<FilterSource> {
    // Indexed by remoteid; if two subsections share an id, associateBy keeps the last one.
    val sectionLookup = sectionLookup.associateBy { it.remoteid }
    return buildList {
        // Only a top-level "AND" produces items; any other operator, or null filters, yields an
        // empty list.
        if (operator == "AND") {
            filters?.forEach { filterEntry ->
                val filterType = when (filterEntry.operator) {
                    "ANY" -> FilterType.Inclusive
                    "NONE" -> FilterType.Exclusive
                    else -> null
                }

                // Entries whose operator is neither "ANY" nor "NONE" are skipped.
                if (filterType != null) {
                    addAll(
                        filterEntry.remoteIds?.mapNotNull { sectionId ->
                            sectionLookup[sectionId]?.let {
                                FilterSource(filterType, it.createSubSectionItem())
                            }
                        }.orEmpty()
                    )
                }
            }
        }
    }
}

private fun SearchItemResult.buildSearchItem() = FeedSource(
    remoteid ?: "Bad RemoteID",
    title ?: "Bad Title",
    imageUrl,
    FilterSourceType.fromFeedType(feedType, remoteid)
)

/**
 * initiallySelected defaults to true, so subsections resolved by buildFilterItems start selected.
 */
fun SubSectionResult.createSubSectionItem(initiallySelected: Boolean = true): FeedSource {
    val type = FilterSourceType.fromFeedType(feedType, remoteid)

    val title = when (type) {
        // A null title becomes "", and a Domain title drops a leading "S:", e.g. "S:news" becomes
        // "news".
        FilterSourceType.Domain -> title?.let { it.removePrefix("S:") } ?: ""
        else -> title ?: ""
    }

    return FeedSource(
        remoteid,
        title,
        image?.toValidImage()?.url,
        type,
        initiallySelected
    )
}

/**
 * The source type is taken from the caller, and the item starts unselected.
 */
private fun RecommendedItem.buildSourceItem(feedSourceType: FilterSourceType) = FeedSource(
    id,
    title,
    image?.url,
    feedSourceType,
    false
)

/**
 * The image comes from the first non-null of the cover item's largest image, the section image's
 * largest, then imageUrl.
 */
private fun Section.buildSectionItem() = FeedSource(
    remoteId,
    title ?: "Unknown",
    coverItem?.availableImage?.largestAvailableUrl
        ?: image?.largestAvailableUrl
        ?: imageUrl,
    FilterSourceType.fromFeedType(
        feedType,
        remoteId
    )
)

/**
 * No image is set, and the source type comes from the caller instead of being derived.
 */
private fun RecommendedFilterItem.buildRecommendedFilterItem(
    filterType: FilterType,
    feedSourceType: FilterSourceType,
) = FilterSource(
    filterType,
    FeedSource(
        remoteid ?: "",
        title ?: "",
        null,
        feedSourceType
    )
)
