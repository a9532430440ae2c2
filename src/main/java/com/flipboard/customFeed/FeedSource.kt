/*
 * Models the sources a custom feed draws from and the filters built on them. FeedSourceType names
 * a source's kind, parsed from a server feed type or remote id, and FilterDirection says whether a
 * filter keeps or drops that source's content. FilterSource pairs one direction with one
 * FeedSource and reads every other property through to it. The type aliases are not new types, so
 * values pass freely between code using either name.
 */
package com.flipboard.customFeed

import com.flipboard.networking.flap.data.BoardResult
import provider.FeedProvider

/**
 * The kind of a feed source. FilterSourceType is the same type under the name the mappers and
 * repositories use.
 */
enum class FeedSourceType {
    Topic,
    Magazine,
    Profile,
    Domain,
    Source,
    Unknown;

    /**
     * feedType wins whenever it is non-null, even when it is unknown; only a null feedType falls
     * back to remoteId. Matching ignores case, so a null feedType with remoteId "USER/abc" gives
     * Profile, and a remoteId with no slash is matched whole.
     */
    companion object {
        /** The kind named by [feedType], else by the first path segment of [remoteId]. */
        fun fromFeedType(feedType: String?, remoteId: String?): FeedSourceType =
            when ((feedType ?: remoteId?.substringBefore('/'))?.lowercase()) {
                "topic" -> Topic
                "magazine" -> Magazine
                "profile", "user" -> Profile
                "domain" -> Domain
                "source" -> Source
                else -> Unknown
            }
    }
}

typealias FilterSourceType = FeedSourceType

/**
 * Whether a filter keeps (Inclusive) or drops (Exclusive) content of its source. FilterType,
 * InclusionMode and RecommendedFilterParent are the same type under the names other parts use.
 */
enum class FilterDirection {
    Inclusive,
    Exclusive,
}

typealias FilterType = FilterDirection
typealias InclusionMode = FilterDirection
typealias RecommendedFilterParent = FilterDirection

/** A source a custom feed can take content from. */
data class FeedSource(
    val remoteId: String,
    val title: String,
    val imageUrl: String?,
    val type: FeedSourceType,
    val isFollowing: Boolean = false,
)

/** A source used as a filter of a custom feed, in one direction. */
data class FilterSource(
    val filterType: FilterType,
    val source: FeedSource,
) {
    /**
     * inclusionMode is filterType under its other alias, not a separate value.
     */
    val inclusionMode: InclusionMode get() = filterType
    val remoteId: String get() = source.remoteId
    val title: String get() = source.title
    val imageUrl: String? get() = source.imageUrl
    val type: FeedSourceType get() = source.type
    val isFollowing: Boolean get() = source.isFollowing
}

/** One provider's search results, by kind. */
data class FeedSourceGroup(
    val provider: FeedProvider,
    val topics: List<FeedSource>,
    val magazines: List<FeedSource>,
    val profiles: List<FeedSource>,
)

/** A board as loaded, with its sources, kept to compute what an update changes. */
data class ExistingBoard(
    val board: BoardResult,
    val feedSources: List<FeedSource>,
)

/** Gives the direction that filters picked on the AddFilters page get. */
fun interface FilterTypeProvider {
    fun filterType(): FilterType
}
