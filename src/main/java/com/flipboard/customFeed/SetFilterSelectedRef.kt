/*
 * Forwards a FilterSource and its new selected flag to the view model as a two-argument function
 * value. It takes FilterSource, not the FeedSource used by the section builders.
 */
package com.flipboard.customFeed

internal class SetFilterSelectedRef(
    private val viewModel: CustomFeedViewModel
) : Function2<FilterSource, Boolean, Unit> {

    fun setFilterSelected(filterSource: FilterSource, isSelected: Boolean) = viewModel.setFilterSelected(filterSource, isSelected)

    override operator fun invoke(filterSource: FilterSource, isSelected: Boolean) = setFilterSelected(filterSource, isSelected)
}
