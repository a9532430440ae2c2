/*
 * Builds feed and filter source lists for a custom feed, either locally from a user's followed
 * sections or remotely through FlapService calls run on the IO dispatcher. Each remote call turns
 * NetworkResult.Success into DataResult.Success and any other outcome into a generic
 * DataResult.Failure. Remote search runs every registered fetcher at the same time and merges the
 * ones that succeed.
 */
package com.flipboard.customFeed

import result.DataError
import result.DataResult
import flap.FlapService
import flipboard.service.Section
import flipboard.service.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import network.NetworkResult
import provider.FeedProvider
import app.recommend.RecommendationMapper

class SourcesRepository(private val flapService: FlapService) {

    /**
     * This is a getter, so a new list is built on each access. Any fetcher added here is run in
     * parallel by getRemoteFeedSources.
     */
    private val flipboardFetchers: List<suspend (String) -> DataResult<FeedSourceGroup>>
        get() = listOf<suspend (String) -> DataResult<FeedSourceGroup>>(::getFlipboardFeedSources)

    /**
     * Excluded sections are always dropped. shouldHide lets callers drop more and hides nothing by
     * default. Section order is kept.
     */
    fun getSectionSources(user: User, shouldHide: (Section) -> Boolean = { false }): List<FeedSource> {
        return user.sections
            .filter { !it.isExcluded() && !shouldHide(it) }
            .map { section -> fromSection(section) }
    }

    suspend fun getRecommendedFeedSourcesForYou(magazineLimit: Int = 10, topicLimit: Int = 15): DataResult<List<FeedSource>> = withContext(Dispatchers.IO) {
        // The limits go into the path. The defaults give magazineMoreFollow.limit=10 and
        // topicMoreFollow.limit=15.
        val endpoint = "auth/flipboard/maestra/PersonalizeForYouRec:magazineMoreFollow.limit=$magazineLimit:topicMoreFollow.limit=$topicLimit"
        when (val result = flapService.getForYouRecommendations(endpoint)) {
            is NetworkResult.Success -> {
                val root = result.data.items
                val sources = mutableListOf<FeedSource>()
                // A null items root still gives Success with an empty list. Topics come before
                // magazines in the result.
                root?.let { node ->
                    RecommendationMapper.mapRecommendedTopics(node)?.forEach { topic ->
                        sources.add(fromSourceItem(topic, FilterSourceType.Topic))
                    }
                    RecommendationMapper.mapRecommendedMagazines(node)?.forEach { magazine ->
                        sources.add(fromSourceItem(magazine, FilterSourceType.Magazine))
                    }
                }
                DataResult.Success(sources)
            }

            else -> DataResult.Failure(DataError.Generic())
        }
    }

    suspend fun getRecommendedFilterSources(parent: RecommendedFilterParent, ids: List<String>): DataResult<List<FilterSource>> = withContext(Dispatchers.IO) {
        when (val result = flapService.getRecommendedFilters(ids)) {
            is NetworkResult.Success -> {
                val root = result.data.items
                val sources = mutableListOf<FilterSource>()
                // Each item is mapped with the given parent and a fixed FilterSourceType.Topic.
                root?.forEach { item ->
                    sources.add(fromRecommendedFilterItem(item, parent, FilterSourceType.Topic))
                }
                DataResult.Success(sources)
            }

            else -> DataResult.Failure(DataError.Generic())
        }
    }

    suspend fun getRemoteFeedSources(query: String): DataResult<List<FeedSourceGroup>> = withContext(Dispatchers.IO) {
        val fetchers = flipboardFetchers
        // The async children run at the same time within withContext's scope, and awaitAll returns
        // results in fetcher order.
        val jobs = fetchers.map { fetcher -> async { fetcher.invoke(query) } }
        val results = jobs.awaitAll()
        // Partial failures are dropped without notice: with two fetchers and one failing, the
        // result is Success with one group. An empty fetcher list counts as all failed, since 0
        // equals 0.
        val error = results.filterIsInstance<DataResult.Failure>()
        // Fails only when every fetcher failed
        if (error.size == results.size) {
            DataResult.Failure(DataError.Generic())
        } else {
            val groups = results.filterIsInstance<DataResult.Success<FeedSourceGroup>>().map { it.data }
            DataResult.Success(groups)
        }
    }

    private suspend fun getFlipboardFeedSources(query: String): DataResult<FeedSourceGroup> = withContext(Dispatchers.IO) {
        // The search asks for at most 50 results.
        when (val result = flapService.search(query, 50)) {
            is NetworkResult.Success -> {
                // Items from all categories are flattened and Unknown types are removed. Missing
                // categories or items give an empty list.
                val filterSources = result.data.categories
                    ?.flatMap { it.items ?: emptyList() }
                    ?.map { fromSearchItemResult(it) }
                    ?.filter { it.type != FilterSourceType.Unknown }
                    .orEmpty()

                // groupBy keeps search order within each type. A type with no hits becomes an
                // empty list in the group.
                val grouped = filterSources.groupBy { it.type }

                DataResult.Success(
                    FeedSourceGroup(
                        FeedProvider.flipboard,
                        grouped[FilterSourceType.Topic].orEmpty(),
                        grouped[FilterSourceType.Magazine].orEmpty(),
                        grouped[FilterSourceType.Profile].orEmpty()
                    )
                )
            }

            else -> DataResult.Failure(DataError.Generic())
        }
    }
}
