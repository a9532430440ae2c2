/*
 * Forwards each search-bar text change to the view model as a one-argument function value.
 */
package com.flipboard.customFeed

internal class SearchTextChangedRef(
    private val viewModel: CustomFeedViewModel
) : Function1<String, Unit> {

    fun onSearchBarTextChanged(text: String) = viewModel.onSearchBarTextChanged(text)

    override operator fun invoke(text: String) = onSearchBarTextChanged(text)
}
