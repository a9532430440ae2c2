/*
 * Routes a source selection to the view model: true adds the source to the feed, and false removes
 * it.
 */
package com.flipboard.customFeed

internal class FilterSelectionHandler(
    private val presenter: CustomFeedPresenter
) : Function2<FeedSource, Boolean, Unit> {

    /**
     * The view model is looked up from the presenter on every call rather than held by this
     * object.
     */
    fun selectFilterSource(feedSource: FeedSource, shouldUpdate: Boolean) {
        if (shouldUpdate) {
            CustomFeedPresenter.getViewModelOf(presenter).addFeedSource(feedSource)
        } else {
            CustomFeedPresenter.getViewModelOf(presenter).removeFeedSource(feedSource)
        }
    }

    override operator fun invoke(feedSource: FeedSource, shouldUpdate: Boolean) = selectFilterSource(feedSource, shouldUpdate)
}
