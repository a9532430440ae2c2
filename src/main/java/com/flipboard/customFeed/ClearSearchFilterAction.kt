/*
 * Each invoke clears the search filter on the view model that the presenter yields.
 */
package com.flipboard.customFeed

internal class ClearSearchFilterAction(
    private val presenter: CustomFeedPresenter
) : Function0<Unit> {

    override operator fun invoke() {
        CustomFeedPresenter.getViewModelOf(presenter).clearSearchFilter()
    }
}
