/*
 * Exposes the view model's add-filter-topic navigation as a one-argument function value that
 * forwards the given filter type.
 */
package com.flipboard.customFeed

internal class AddFilterTopicRef(
    private val viewModel: CustomFeedViewModel
) : Function1<FilterType, Unit> {

    fun goToAddFilterTopicScreen(filterType: FilterType) = viewModel.goToAddFilterTopicScreen(filterType)

    override operator fun invoke(filterType: FilterType) = goToAddFilterTopicScreen(filterType)
}
