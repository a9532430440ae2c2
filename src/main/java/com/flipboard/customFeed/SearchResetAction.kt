/*
 * Resets the search on the presenter's view model each time it is invoked.
 */
package com.flipboard.customFeed

private class SearchResetAction(
    private val presenter: CustomFeedPresenter
) : Function0<Unit> {

    override operator fun invoke() {
        // The search state is reset first, and then the search-bar text is cleared.
        CustomFeedPresenter.getViewModelOf(presenter).resetSearch()
        CustomFeedPresenter.getViewModelOf(presenter).clearSearchBarText()
    }
}
