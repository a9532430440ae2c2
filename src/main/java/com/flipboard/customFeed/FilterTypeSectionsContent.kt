/*
 * Builds a lazy list's Topics, Magazines and Profiles sections from one source list, with no
 * toggleable headers. Each section passes isSelected false and a null toggle callback. Item
 * selections go to onSelect unchanged, with no filter type attached.
 */
package com.flipboard.customFeed

import androidx.compose.foundation.lazy.LazyListScope

internal class FilterTypeSectionsContent(
    private val sources: List<FeedSource>,
    private val onSelect: (FeedSource, Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) = scope.addFilterTypeSections()

    /**
     * Sources of any other type, for example Domain, appear in none of these sections.
     */
    private fun LazyListScope.addFilterTypeSections() {
        addFilterSection(
            itemTitle = "Topics",
            itemList = sources.filter { it.type == FilterSourceType.Topic },
            isSelected = false,
            onSelectedChanged = null,
            sectionContent = CustomFeedComposableLambdas.typeTopicsContent,
            onItemSelected = onSelect
        )

        // Magazines takes the Websites slot that the filter-type-provider variant uses.
        addFilterSection(
            itemTitle = "Magazines",
            itemList = sources.filter { it.type == FilterSourceType.Magazine },
            isSelected = false,
            onSelectedChanged = null,
            sectionContent = CustomFeedComposableLambdas.typeMagazinesContent,
            onItemSelected = onSelect
        )

        addFilterSection(
            itemTitle = "Profiles",
            itemList = sources.filter { it.type == FilterSourceType.Profile },
            isSelected = false,
            onSelectedChanged = null,
            sectionContent = CustomFeedComposableLambdas.typeProfilesContent,
            onItemSelected = onSelect
        )
    }
}
