/*
 * Suspending function value that starts the view model's custom-feed load; the CoroutineScope
 * argument is ignored.
 */
package com.flipboard.customFeed

import kotlinx.coroutines.CoroutineScope

internal class LoadCustomFeedSuspend(
    private val presenter: CustomFeedPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        CustomFeedPresenter.getViewModelOf(presenter).loadCustomFeed()
    }
}
