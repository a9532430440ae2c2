/*
 * Each invoke clears the view model's search-bar text, as a no-argument function value.
 */
package com.flipboard.customFeed

internal class ClearSearchBarRef(
    private val viewModel: CustomFeedViewModel
) : Function0<Unit> {

    fun clearSearchBarText() = viewModel.clearSearchBarText()

    override operator fun invoke() = clearSearchBarText()
}
