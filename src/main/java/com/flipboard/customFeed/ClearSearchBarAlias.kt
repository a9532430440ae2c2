/*
 * Exposes the view model's search-bar clearing as a no-argument function value.
 */
package com.flipboard.customFeed

internal class ClearSearchBarAlias(
    private val viewModel: CustomFeedViewModel
) : Function0<Unit> {

    fun clearSearchBarText() = viewModel.clearSearchBarText()

    override operator fun invoke() = clearSearchBarText()
}
