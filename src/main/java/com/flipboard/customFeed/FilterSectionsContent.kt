/*
 * Builds a lazy list's Topics, Websites and Profiles filter sections from one source list. Each
 * section gets only the sources of its type, and its header flag lives in a caller-owned
 * MutableState. Selecting an item sends the source and its new flag to onFilterSelected, along
 * with the filter type the provider returns at that moment.
 */
package com.flipboard.customFeed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class FilterSectionsContent(
    private val sources: List<FeedSource>,
    private val topicsSelected: MutableState<Boolean>,
    private val onFilterSelected: (FilterType, FeedSource, Boolean) -> Unit,
    private val filterTypeProvider: FilterTypeProvider,
    private val websitesSelected: MutableState<Boolean>,
    private val profilesSelected: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Lets an instance serve directly as the LazyListScope content lambda.
     */
    override operator fun invoke(scope: LazyListScope) = scope.addSections()

    /**
     * A source whose type is none of Topic, Domain or Profile appears in no section.
     */
    private fun LazyListScope.addSections() {
        // isSelected reads each flag once, when the sections are added. Toggling a header changes
        // the state, and the new value is used only the next time this content runs.
        addFilterSection(
            itemTitle = "Topics",
            itemList = sources.filter { it.type == FilterSourceType.Topic },
            isSelected = topicsSelected.value,
            onSelectedChanged = { topicsSelected.value = !topicsSelected.value },
            sectionContent = CustomFeedComposableLambdas.filterTopicsContent,
            onItemSelected = { feedSource, isSelected -> onFilterSelected(filterTypeProvider.filterType(), feedSource, isSelected) }
        )

        // Domain sources are the ones shown under the Websites title.
        addFilterSection(
            itemTitle = "Websites",
            itemList = sources.filter { it.type == FilterSourceType.Domain },
            isSelected = websitesSelected.value,
            onSelectedChanged = { websitesSelected.value = !websitesSelected.value },
            sectionContent = CustomFeedComposableLambdas.filterWebsitesContent,
            onItemSelected = { feedSource, isSelected -> onFilterSelected(filterTypeProvider.filterType(), feedSource, isSelected) }
        )

        addFilterSection(
            itemTitle = "Profiles",
            itemList = sources.filter { it.type == FilterSourceType.Profile },
            isSelected = profilesSelected.value,
            onSelectedChanged = { profilesSelected.value = !profilesSelected.value },
            sectionContent = CustomFeedComposableLambdas.filterProfilesContent,
            onItemSelected = { feedSource, isSelected -> onFilterSelected(filterTypeProvider.filterType(), feedSource, isSelected) }
        )
    }
}
