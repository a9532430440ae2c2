package com.flipboard.customFeed

import com.flipboard.networking.flap.data.BoardResult
import com.flipboard.networking.flap.data.FilterExpression
import com.flipboard.networking.flap.data.FilterOperator
import com.flipboard.networking.flap.data.FilterResponse
import com.flipboard.networking.flap.data.SectionResult
import app.recommend.LogicOperator
import app.recommend.MatchMode
import app.recommend.SectionKind
import flap.FlapService
import flipboard.service.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import network.NetworkResult
import result.DataError
import result.DataResult
import serialization.JsonProvider

/**
 * Repository for creating, loading and updating custom feed boards.
 *
 * @param flapService The [FlapService] used for the board requests.
 */
class CustomFeedRepository(
    private val flapService: FlapService,
) {
    /**
     * Creates a new feed from the provided feed sources and filters.
     */
    suspend fun createCustomFeed(title: String, description: String, remoteIds: List<String>, filters: List<FilterSource>): DataResult<SectionResult> {
        // create filter expression
        val operator = buildFilters(filters)
        // The response may be null, and it is serialized as is.
        val filterResponse: FilterResponse? = operator.toFilterResponse()

        // serialize FilterResponse to JSON
        val jsonFormat = JsonProvider.get()
        val filterJsonElement = jsonFormat.encodeToJsonElement(
            FilterResponse.serializer().nullable,
            filterResponse,
        )

        // Only Success carries data. Every other result becomes a Generic failure, and the network
        // error's detail is dropped.
        return when (val res = flapService.createBoard(title, description, remoteIds, filterJsonElement)) {
            is NetworkResult.Success -> DataResult.Success(res.data.sections.first())
            else -> DataResult.Failure(DataError.Generic())
        }
    }

    /**
     * Loads the existing board data of the given section.
     */
    suspend fun getExistingBoard(section: Section): DataResult<BoardResult> = withContext(Dispatchers.IO) {
        when (val boardResult = flapService.getBoard(section.remoteId)) {
            is NetworkResult.Success -> DataResult.Success(boardResult.data)
            else -> DataResult.Failure(DataError.Generic())
        }
    }

    /**
     * Updates existing board with changes.
     *
     * This method compares the original board configuration with the updated form values.
     * Title and description are only sent when they changed, feed sources are sent as the
     * ones to add and to remove, and the filters are always sent.
     *
     * @param existingBoardOriginal The original board configuration before changes
     * @param updatedTitle The new title for the board
     * @param updatedDescription The new description for the board
     * @param updatedFeedSources The new list of feed sources for the board
     * @param updatedFilterSources The new list of filter sources for the board
     * @return The updated section on success, or a failure result otherwise
     */
    suspend fun updateExistingBoard(
        existingBoardOriginal: ExistingBoard,
        updatedTitle: String?,
        updatedDescription: String?,
        updatedFeedSources: List<FeedSource>,
        updatedFilterSources: List<FilterSource>,
    ): DataResult<SectionResult> = withContext(Dispatchers.IO) {
        val sectionId = existingBoardOriginal.board.sectionId
        val internalSectionId = existingBoardOriginal.board.internalSectionId
        val originalFeedSources = existingBoardOriginal.feedSources

        // If there is no section id, or internal, return failure
        if (sectionId == null || internalSectionId == null) return@withContext DataResult.Failure(DataError.Generic())

        // Only include title if it was actually changed
        val titleToUpdate = if (existingBoardOriginal.board.title != updatedTitle && !updatedTitle.isNullOrBlank()) updatedTitle else null
        // Only include description if it was actually changed
        val descriptionToUpdate = if (existingBoardOriginal.board.description != updatedDescription && !updatedDescription.isNullOrBlank()) updatedDescription else null

        // Compute feed sources to add (items in updatedFeedSources that were not in originalFeedSources)
        val addFeedSources = updatedFeedSources.filter { !originalFeedSources.contains(it) }.takeIf { it.isNotEmpty() }?.map { it.remoteId }
        // Compute feed sources to remove (items in originalFeedSources that are not in updatedFeedSources)
        val removeFeedSources = originalFeedSources.filter { !updatedFeedSources.contains(it) }.takeIf { it.isNotEmpty() }?.map { it.remoteId }

        // Build the filter expression from the updated filter sources
        val filterExpression = buildFilters(updatedFilterSources)
        // Filters are sent on every update, even when unchanged. An empty filter list still yields
        // an AND of two expressions with empty values.
        val filterResponse: FilterResponse? = filterExpression.toFilterResponse()

        // serialize FilterResponse to JSON
        val jsonFormat = JsonProvider.get()
        val filterJsonElement = jsonFormat.encodeToJsonElement(
            FilterResponse.serializer().nullable,
            filterResponse,
        )

        // Update the board properties
        when (
            val result = flapService.updateBoard(
                sectionid = sectionId,
                internalSectionId = internalSectionId,
                title = titleToUpdate, // Only send if changed
                description = descriptionToUpdate, // Only send if changed
                addFeedSources = addFeedSources,
                removeFeedSources = removeFeedSources,
                filters = filterJsonElement,
            )
        ) {
            is NetworkResult.Success -> DataResult.Success(result.data.sections.first())
            else -> DataResult.Failure(DataError.Generic())
        }
    }

    /**
     * An item passes when it matches ANY inclusive source AND NONE of the exclusive ones. For
     * example, inclusive [A, B] and exclusive [C] keeps items from A or B, unless they also match
     * C. Both expressions are always present, even when their value lists are empty.
     */
    private fun buildFilters(filters: List<FilterSource>): FilterOperator {
        // create expression for inclusive items
        val includeExpression = FilterExpression(
            matchMode = MatchMode.ANY,
            kind = SectionKind.SECTIONS,
            values = filters.filter { it.inclusionMode == InclusionMode.Inclusive }.map { it.remoteId },
        )
        // expression for non-inclusive items
        val excludeExpression = FilterExpression(
            matchMode = MatchMode.NONE,
            kind = SectionKind.SECTIONS,
            values = filters.filter { it.inclusionMode == InclusionMode.Exclusive }.map { it.remoteId },
        )
        // FilterOperator for inclusive and non-inclusive items
        val operator = FilterOperator(
            rule = LogicOperator.AND,
            expressions = listOf(includeExpression, excludeExpression),
        )
        return operator
    }
}
