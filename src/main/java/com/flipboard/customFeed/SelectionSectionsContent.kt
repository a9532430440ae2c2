/*
 * Builds a lazy list's Topics, Magazines and Profiles sections from one source list, each with a
 * header flag in a caller-owned MutableState. Tapping a header flips its flag. Item selections go
 * straight to onSelect with no filter type attached.
 */
package com.flipboard.customFeed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class SelectionSectionsContent(
    private val sources: List<FeedSource>,
    private val onSelect: (FeedSource, Boolean) -> Unit,
    private val topicsSelected: MutableState<Boolean>,
    private val magazinesSelected: MutableState<Boolean>,
    private val profilesSelected: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) = scope.addSelectionSections()

    /**
     * Each section filters the full list again, so a source of an unlisted type, such as Domain,
     * shows nowhere.
     */
    private fun LazyListScope.addSelectionSections() {
        // The flag's value is read here at build time. A header toggle writes the state, and the
        // change appears only when this content is built again.
        addFilterSection(
            itemTitle = "Topics",
            itemList = sources.filter { it.type == FilterSourceType.Topic },
            isSelected = topicsSelected.value,
            onSelectedChanged = { topicsSelected.value = !topicsSelected.value },
            sectionContent = CustomFeedComposableLambdas.selectionTopicsContent,
            onItemSelected = onSelect
        )

        // Unlike the filter-provider variant, the middle section holds Magazine sources.
        addFilterSection(
            itemTitle = "Magazines",
            itemList = sources.filter { it.type == FilterSourceType.Magazine },
            isSelected = magazinesSelected.value,
            onSelectedChanged = { magazinesSelected.value = !magazinesSelected.value },
            sectionContent = CustomFeedComposableLambdas.selectionMagazinesContent,
            onItemSelected = onSelect
        )

        addFilterSection(
            itemTitle = "Profiles",
            itemList = sources.filter { it.type == FilterSourceType.Profile },
            isSelected = profilesSelected.value,
            onSelectedChanged = { profilesSelected.value = !profilesSelected.value },
            sectionContent = CustomFeedComposableLambdas.selectionProfilesContent,
            onItemSelected = onSelect
        )
    }
}
